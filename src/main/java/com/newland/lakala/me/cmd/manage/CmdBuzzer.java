/*
 * Request that makes the device beep. times, frequence, pertime and interval are sent in that
 * index order, each as a two-byte integer field. CmdBuzzerResponse declares no fields, so it
 * carries only the success result it inherits.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 1 }, responseClass = CmdBuzzer.CmdBuzzerResponse.class)
public class CmdBuzzer extends CommonDeviceCommand {

	// These fields are public, so a caller can still change them after the constructor has set
	// them.
	@InstructionField(index = 0, name = "蜂鸣次数", serializer = IntegerSerializer.class, fixLen = 2, maxLen = 2)
	public int times;
	@InstructionField(index = 1, name = "蜂鸣频率", serializer = IntegerSerializer.class, fixLen = 2, maxLen = 2)
	public int frequence;
	@InstructionField(index = 2, name = "每次蜂鸣时间", serializer = IntegerSerializer.class, fixLen = 2, maxLen = 2)
	public int pertime;
	@InstructionField(index = 3, name = "两次蜂鸣时间间隔", serializer = IntegerSerializer.class, fixLen = 2, maxLen = 2)
	public int interval;

	public CmdBuzzer(int times, int frequence, int pertime, int interval) {
		super();
		this.times = times;
		this.frequence = frequence;
		this.pertime = pertime;
		this.interval = interval;
	}

	@ResponseEntity
	public static class CmdBuzzerResponse extends AbstractSuccessResponse {

	}
}
