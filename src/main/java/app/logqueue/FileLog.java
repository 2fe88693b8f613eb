/*
 * Appends debug text and raw byte dumps to files in a folder named by folderName under the
 * external storage root. Each call rebuilds the paths and creates the folder only when it is
 * missing. It then opens the file in append mode and closes it in a finally block. Every I/O
 * failure is caught and dropped, so callers never learn whether a write happened.
 */
package app.logqueue;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import app.common.presenter.StringUtil2;

/**
 *	文件日志，用于输出调试日志和需要分析的大量数据日志。
 *
 */
public class FileLog 
{
	/**
	 * Read on every call, so reassigning it sends later writes to another folder.
	 */
	public static String folderName = new String("LogOfSwipJar");
	
	public static void writeLog(String caption, String content) 
	{
		File sdcardFile = Environment.getExternalStorageDirectory();						//获得SD卡根目录 
        File folder = new File(sdcardFile.getPath() + File.separator + folderName);
        File logFile = new File(StringUtil2.appendThreeStrings(new StringBuilder(String.valueOf(sdcardFile.getPath()))
            .append(File.separator), folderName, File.separator, "StringLog.txt"));
        
        // The empty file is created only together with a new folder; later calls rely on the
        // append-mode writer to create a missing file.
        if(!folder.exists())  
        {
            folder.mkdirs();  
                    
            try
            {
            	logFile.createNewFile();
            }
            catch(IOException e)
            {
            }
        }   
        try
        {
    		FileWriter fileWriter = new FileWriter(logFile, true);
    		try
    		{
        		// For caption scan and content ok this appends the line [scan] : ok followed by a
        		// carriage return and line feed.
        		fileWriter.write("[" + caption + "] : " + content + "\r\n");
    		}
    		finally
    		{
    			fileWriter.close();
    		}
        }
        catch(IOException e)
        {
        }
    }
	
	public static void writeBytes(String name, byte[] bytes)
	{
		File sdcardFile = Environment.getExternalStorageDirectory();						//获得SD卡根目录 
        File folder = new File(sdcardFile.getPath() + File.separator + folderName);
        File bytesFile = new File(StringUtil2.appendThreeStrings(new StringBuilder(String.valueOf(sdcardFile.getPath()))
            .append(File.separator), folderName, File.separator, name));
        
        if(!folder.exists())  
        {
            folder.mkdirs();  
                    
            try
            {
            	bytesFile.createNewFile();
            }
            catch(IOException e)
            {
            }
        }   
        try
        {
        	// Bytes are appended unchanged with no separator, so successive calls with the same
        	// name run together in one file.
        	DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(bytesFile, true)));
        	try
        	{
        		stream.write(bytes);
        	}
        	finally
        	{
        		stream.close();
        	}
        }
        catch(Exception e)
        {
        }
	}
}
