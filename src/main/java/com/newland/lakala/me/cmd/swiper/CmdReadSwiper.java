/*
 * Builds the device command with code bytes 0xd1 0x22 that asks for magnetic-stripe track data,
 * and declares the shape of its reply. The constructor folds the requested track models into a
 * one-byte bit mask and keeps the account-number mask bytes; both request fields carry
 * @InstructionField metadata giving their position by index and their byte length. The
 * @CommandEntity annotation links the command to the nested response class. That class holds
 * thirteen annotated fields, indices 0 to 12, each exposed through a plain getter.
 */
package com.newland.lakala.me.cmd.swiper;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringForBCDSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.me.cmd.serializer.SwipRespCodeSerializer;
import com.newland.lakala.mtype.module.common.swiper.SwipRespCode;
import com.newland.lakala.mtype.module.common.swiper.SwiperReadModel;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xd1, 0x22},
        responseClass = CmdReadSwiper.CmdReadSwiperResponse.class
)
public class CmdReadSwiper extends CommonDeviceCommand {
	// Bit values for the read-mode byte; each track has its own bit so any set can be ORed
	// together, e.g. first plus third track gives 0x01 | 0x04 = 0x05.
	private static final int READ_FIRST_TRACK = 0X01;
	private static final int READ_SECOND_TRACK = 0X02;
	private static final int READ_THIRD_TRACK = 0X04; 
	
	// Starts at 0 and is built up only by the constructor; with an empty models array it stays 0.
	// Declared as one fixed byte at index 0.
	@InstructionField(name = "磁道信息读取模式", index = 0, fixLen = 1, maxLen = 1, serializer = ByteSerializer.class)
	private byte readType = 0x0;
	
	// Declared as a fixed 10-byte field after the mode byte; the constructor stores the caller's
	// array reference as given, without copying it or checking its length.
	@InstructionField(name = "主帐号屏蔽码", index = 1, fixLen = 10, maxLen = 10, serializer = ByteArrSerializer.class)
	private byte[] panShieldCode;
	
	
	// Maps each model to its bit and ORs it in, so repeating a model changes nothing: {SECOND,
	// SECOND} still yields 0x02. Any model other than the three track reads, including a null
	// element, stops construction with IllegalArgumentException, and a null array throws
	// NullPointerException from the loop.
	public CmdReadSwiper(SwiperReadModel[] models, byte[] panShieldCode) {
		for(SwiperReadModel m : models){
			if(m == SwiperReadModel.READ_FIRST_TRACK){
				this.readType |= READ_FIRST_TRACK;
			}else if(m == SwiperReadModel.READ_SECOND_TRACK){
				this.readType |= READ_SECOND_TRACK;
			}else if(m == SwiperReadModel.READ_THIRD_TRACK){
				this.readType |= READ_THIRD_TRACK;
			}else{
				throw new IllegalArgumentException("not supported operation!");
			}
		}
		this.panShieldCode = panShieldCode;
	}
	
	// Reply to this command, tied to it through responseClass above; every field is placed by its
	// index, and every field but the two encrypted-track blocks declares a fixed length.
	@ResponseEntity
	public static class CmdReadSwiperResponse extends AbstractSuccessResponse {
		/**
		 * 刷卡响应状态
		 */
		@InstructionField(name = "刷卡响应状态", index = 0, fixLen = 1, maxLen = 1, serializer = SwipRespCodeSerializer.class)
		private SwipRespCode resultCode;
		
		/**
		 * 磁道信息指示位
		 */
		@InstructionField(name = "磁道信息指示位", index = 1, fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
		private int trackInfoIndex;
		
		/**
		 * KSN(key serial number)
		 */
		@InstructionField(name = "KSN", index = 2, fixLen = 8, maxLen = 8, serializer = ByteArrSerializer.class)
		private byte[] ksn;
		
		/**
		 * 随机数
		 */
		@InstructionField(name = "随机数", index = 3, fixLen = 8, maxLen = 8, serializer = ByteArrSerializer.class)
		private byte[] random;
		
		/**
		 * 主账号
		 */
		@InstructionField(name = "主账号", index = 4, fixLen = 10, maxLen = 10, serializer = StringForBCDSerializer.class)
		private String pan;
		
		/**
		 * 日期(YYMM)
		 */
		@InstructionField(name = "日期(YYMM)", index = 5, fixLen = 2, maxLen = 2, serializer = StringForBCDSerializer.class)
		private String date;
		
		/**
		 * 一磁长度
		 */
		@InstructionField(name = "一磁长度", index = 6, fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
		private int fistTrackLen;
		
		/**
		 * 二磁长度
		 */
		@InstructionField(name = "二磁长度", index = 7, fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
		private int secondTrackLen;
		
		/**
		 * 三磁长度
		 */
		@InstructionField(name = "三磁长度", index = 8, fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
		private int thirdTrackLen;
		
		/**
		 * 二三磁道加密数据
		 */
		@InstructionField(name = "二三磁道加密数据", index = 9, maxLen = 120, serializer = ByteArrSerializer.class)
		private byte[] secondThirdTrackData;
		
		/**
		 * 一磁道加密数据
		 */
		@InstructionField(name = "一磁道加密数据", index = 10, maxLen = 120, serializer = ByteArrSerializer.class)
		private byte[] firstTrackData;

		/**
		 * 二磁的有效期
		 */
		@InstructionField(name = "二磁的有效期", index = 11, fixLen = 4, maxLen = 4, serializer = StringSerializer.class)
		private String validDate;
		
		/**
		 * 服务码
		 */
		@InstructionField(name = "服务码", index = 12, fixLen = 3, maxLen = 3, serializer = StringSerializer.class)
		private String serviceCode;
		
		public SwipRespCode getResultCode() {
			return resultCode;
		}

		public int getTrackInfoIndex() {
			return trackInfoIndex;
		}

		/**
		 * Returns the response's own array, not a copy, so changes made by the caller show through
		 * later calls; getRandom and both track-data getters behave the same way.
		 */
		public byte[] getKsn() {
			return ksn;
		}

		public byte[] getRandom() {
			return random;
		}

		/**
		 * The account number comes from the fixed 10-byte field at index 4, decoded by
		 * StringForBCDSerializer; getDate reads the 2-byte field at index 5 the same way.
		 */
		public String getPan() {
			return pan;
		}

		public String getDate() {
			return date;
		}

		/**
		 * This and the next two lengths each come from a one-byte field read through
		 * IntegerSerializer, at indices 6, 7 and 8.
		 */
		public int getFistTrackLen() {
			return fistTrackLen;
		}

		public int getSecondTrackLen() {
			return secondTrackLen;
		}

		public int getThirdTrackLen() {
			return thirdTrackLen;
		}

		/**
		 * Holds the field at index 9, which declares only a 120-byte maximum and no fixed length;
		 * getFirstTrackData returns the matching field at index 10.
		 */
		public byte[] getSecondThirdTrackData() {
			return secondThirdTrackData;
		}

		public byte[] getFirstTrackData() {
			return firstTrackData;
		}

		/**
		 * Both this and getServiceCode come from fixed-length StringSerializer fields, 4 and 3
		 * bytes, that follow the two variable-length track blocks.
		 */
		public String getValidDate() {
			return validDate;
		}

		public String getServiceCode() {
			return serviceCode;
		}
		
		
	}
}
