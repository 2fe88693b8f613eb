package com.newland.lakala.mtype.module.common.emv;

import com.newland.lakala.mtype.Module;

import java.util.Set;

/**
 * EMV模块，可以获取EMV流程控制对象、账户信息，并可设置终端参数、公钥、AID等
 */
public interface EmvModule extends Module {

	/**
	 * 获取一笔EMV流程的控制对象，EMV流程中的相关事件由参数listener（{@link EmvControllerListener})接收。
	 * <p>
	 * {@link EmvTransController}对象是本次EMV流程的控制对象，使用该对象可以控制本次EMV的某些流程，如“选择应用”、“录入密码”等
	 * </p>
	 * @param listener 用于监听EMV流程过程中相关事件的接口方法
	 * 
	 */
	public EmvTransController getEmvTransController(
			EmvControllerListener listener);

	/**
	 * 
	 * 获取系统支持的TAG定义
	 * 
	 * @param tag
	 *            tag值
	 * @return tag定义
	 */
	public EmvTagRef getSystemSupportTagRef(int tag);
	
	/**
	 * 
	 * 获取持卡人账户信息
	 * 
	 * @param tags
	 * @return 账户信息
	 */
	public EmvCardInfo getAccountInfo(Set<Integer> tags);

	/**
	 * 增加一个新公钥对象到EMV 库中
	 * 
	 * @param rid
	 *            RID
	 * @param publicKey
	 *            CAPublicKey
	 */
	public void addCAPublicKey(byte[] rid,CAPublicKey publicKey);
	
	/**
	 * 删除某一个RID下的所有公钥
	 * @param rid
	 */
	public void clearAllCAPublicKey(byte[] rid);

	/**
	 * 通过RID和公钥index码删除一个公钥对象
	 * @param rid RID
	 * @param index 公钥index标识
	 */
	public void deleteCAPublicKey(byte[] rid, int index);

	/**
	 * 增加一个EMV应用（AID）
	 * @param config AIDConfig对象
	 */
	public void addAID(AIDConfig config);

	/**
	 * 通过AID字节删除一个已经存在的emv应用
	 * @param aid AID字节
	 */
	public void deleteAID(byte[] aid);

	/**
	 * 清除所有emv应用
	 */
	public void clearAllAID();

	/**
	 * 设置联机PIN输入参数
	 * @param onlinePinConfig 联机PIN参数
	 * 
	 */
	public void setOnlinePinConfig(OnlinePinConfig onlinePinConfig);

	/**
	 * 设置终端参数
	 * @param value TerminalConfig
	 */
	public void setTrmnlParams(TerminalConfig value);
}
