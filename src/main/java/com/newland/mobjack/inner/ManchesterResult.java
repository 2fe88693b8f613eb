/*
 * Holds decoded frames and a status that is -1 at first, then takes failure codes from setStatus,
 * and stays 0 once any frame is added, because setStatus is ignored after that.
 */
package com.newland.mobjack.inner;

import java.util.ArrayList;

public final class ManchesterResult {

	public int status = -1;
	public int flag = 0;
	public ArrayList frames;
	
	public ManchesterResult(int flags){
		flag = flags;
		frames = new ArrayList(3);
	}
	public int getStatus()
	{
		return status;
	}
	public void setStatus(int statusCode)
	{
		if(frames.size() > 0)
			return;

		status = statusCode;
	}
	public void addFrame(byte[] frame)
	{
		if(frame != null)
		{
			frames.add(frame);
			status = 0;
		}
	}
	public int getFrameCount()
	{
		return frames.size();
	}
	public byte[] getFrame(int index)
	{
		if(index < frames.size())
		{
			return (byte[])frames.get(index);
		}
		else
		{
			return null;
		}
	}
}
