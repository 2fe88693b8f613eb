/*
 * Passes EMV settings (AIDs, CA public keys, terminal parameters) to the device by building one
 * command object per call and handing it to invoke. The transaction steps, card-data reads and
 * second issuance use the same pattern with a 48-second timeout, then cast the reply to the
 * command's own response type. getAccountInfo runs a SimpleEmvTransController and blocks the
 * calling thread on a GetAcctInfoListener monitor until a callback fires or the wait expires.
 * tagsToBytes turns tag sets into a request byte string, and MEQbocModule uses it as well. The
 * online PIN config is only stored here and is not sent to the device.
 */
package com.newland.lakala.me.module.emv;

import com.newland.lakala.me.cmd.emv.CmdAIDSetting;
import com.newland.lakala.me.cmd.emv.CmdCAPublicKeySetting;
import com.newland.lakala.me.cmd.emv.CmdEmvProcessEnd;
import com.newland.lakala.me.cmd.emv.CmdExecuteStandardProcess;
import com.newland.lakala.me.cmd.emv.CmdGetTransData;
import com.newland.lakala.me.cmd.emv.CmdSecondaryAuthorization;
import com.newland.lakala.me.cmd.emv.CmdTerminalConfigSetting;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.emv.AIDConfig;
import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.CAPublicKey;
import com.newland.lakala.mtype.module.common.emv.EmvCardInfo;
import com.newland.lakala.mtype.module.common.emv.EmvControllerListener;
import com.newland.lakala.mtype.module.common.emv.EmvModule;
import com.newland.lakala.mtype.module.common.emv.EmvTagRef;
import com.newland.lakala.mtype.module.common.emv.EmvTransController;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.EmvTransferException;
import com.newland.lakala.mtype.module.common.emv.OnlinePinConfig;
import com.newland.lakala.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.lakala.mtype.module.common.emv.TerminalConfig;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 类描述:完成EMV功能
 *
 */
public class MEEmvModule extends AbstractModule implements EmvModule {
	/**
	 * 类名：GetAcctInfoListener
	 * 描述：内部类
	 */
	public class GetAcctInfoListener implements EmvControllerListener {
		/**
		 * Stays false unless onEmvFinished reports success; if it stays false and e is still null,
		 * getAccountInfo returns null, as after a timed-out wait.
		 */
		private boolean isSuccess = false;
		private Throwable e;
		/**
		 * One lock is shared by both result callbacks and waitForRslt, so a result written under
		 * it can be read by the waiting thread after notify wakes it.
		 */
		private Object invokeSync = new Object();
		private EmvCardInfo cardInfo;

		private GetAcctInfoListener() {
		}

		@Override
		public void onEmvFinished(boolean isSuccess, EmvTransInfo info) throws Exception {
			synchronized (invokeSync) {
				this.isSuccess = isSuccess;
				// The card info is built even when isSuccess is false, but getAccountInfo returns
				// it only on success.
				cardInfo = new EmvCardInfo(info.getCardNo(), info.getInterface_device_serial_number(),
						info.getCardSequenceNumber(), info.getCardExpirationDate());
				invokeSync.notify();
			}
		}

		@Override
		public void onError(EmvTransController controller, Exception e) {
			synchronized (invokeSync) {
				this.e = e;
				invokeSync.notify();
			}
		}

		/**
		 * An account lookup has no use for fallback, online, PIN, application selection or
		 * transfer-confirm steps, so each of these callbacks throws EmvTransferException.
		 */
		@Override
		public void onFallback(EmvTransInfo info) throws Exception {
			throw new EmvTransferException("not expect invoking!");
		}

		@Override
		public void onRequestOnline(EmvTransController controller, EmvTransInfo info) throws Exception {
			throw new EmvTransferException("not expect invoking!");
		}

		@Override
		public void onRequestPinEntry(EmvTransController controller, EmvTransInfo info) throws Exception {
			throw new EmvTransferException("not expect invoking!");
		}

		@Override
		public void onRequestSelectApplication(EmvTransController controller, EmvTransInfo info) throws Exception {
			throw new EmvTransferException("not expect invoking!");
		}

		@Override
		public void onRequestTransferConfirm(EmvTransController controller, EmvTransInfo info) throws Exception {
			throw new EmvTransferException("not expect invoking!");
		}

		/**
		 * Returns on notify or when the wait times out, whichever comes first. The wait counts
		 * EMV_INVOKE_DEFAULT_TIMEOUT in seconds here.
		 */
		public void waitForRslt() throws InterruptedException {
			synchronized (invokeSync) {
				invokeSync.wait(TimeUnit.SECONDS.toMillis(EMV_INVOKE_DEFAULT_TIMEOUT));
			}
		}
	}

	/**
	 * The timeout in seconds for the listener wait and for every transaction command here;
	 * TimeUnit turns 48 into 48000 ms for Object.wait.
	 */
	private static final int EMV_INVOKE_DEFAULT_TIMEOUT = 48;

	/**
	 * Static and shared by all instances; here it is used only to look up tag references.
	 */
	private static final EmvPackager packager = new SimpleEmvPackager();

	/**
	 * Volatile so a config set on one thread is seen by reads on another thread.
	 */
	private volatile OnlinePinConfig onlinePinConfig;

	public MEEmvModule(AbstractDevice owner) {
		super(owner);
	}

	/**
	 * Each tag is converted with ISOUtils.intToBytes(t, true) and the results are appended in set
	 * iteration order; an empty set gives an empty array. An IOException becomes DeviceRTException
	 * with code -100.
	 */
	public static byte[] tagsToBytes(Set<Integer> required) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (Integer t : required) {
			byte[] tmp = ISOUtils.intToBytes(t, true);
			try {
				bos.write(tmp);
			} catch (IOException e) {
				throw new DeviceRTException(-100, "init trans context required tag failed!");
			}
		}
		return bos.toByteArray();
	}

	@Override
	public void addAID(AIDConfig aid) {
		invoke(CmdAIDSetting.getAddAIDCmd(aid));
	}

	@Override
	public void addCAPublicKey(byte[] RID, CAPublicKey CAPublicKey) {
		invoke(CmdCAPublicKeySetting.getAddAPublicKeyCmd(RID, CAPublicKey));
	}

	@Override
	public void clearAllAID() {
		invoke(CmdAIDSetting.getRemoveAllCmd());
	}

	@Override
	public void clearAllCAPublicKey(byte[] RID) {
		invoke(CmdCAPublicKeySetting.getRemoveAllCmd(RID));
	}

	@Override
	public void deleteAID(byte[] AID) {
		invoke(CmdAIDSetting.getRemoveAIDCmd(AID));
	}

	@Override
	public void deleteCAPublicKey(byte[] RID, int index) {
		invoke(CmdCAPublicKeySetting.getDelAPublicKeyCmd(RID, index));
	}

	/**
	 * Sends the end-of-process command with the online result, using invoke without an explicit
	 * timeout.
	 */
	public void doEmvFinish0(boolean onlineRslt) {
		CmdEmvProcessEnd end = new CmdEmvProcessEnd(onlineRslt);
		invoke(end);
	}

	/**
	 * Sends the context and waits up to 48 s; if the reply is not a
	 * CmdExecuteStandardProcessResponse, the cast throws ClassCastException.
	 */
	public EmvTransInfo doEmvStep0(EmvTransContext context) {
		CmdExecuteStandardProcess start = new CmdExecuteStandardProcess(context);
		CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse rslt = (CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse) invoke(
				start, EMV_INVOKE_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		return rslt.getEmvTransInfo();
	}

	public EmvTransInfo doSecondIssurance0(SecondIssuanceRequest second) {
		CmdSecondaryAuthorization cmd = new CmdSecondaryAuthorization(second);
		CmdSecondaryAuthorization.CmdSecondaryAuthorizationResponse rslt = (CmdSecondaryAuthorization.CmdSecondaryAuthorizationResponse) invoke(
				cmd, EMV_INVOKE_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		return rslt.getSecondIssuanceRslt();
	}

	/**
	 * Starts the controller with amount 0.00, a null second argument and false, then waits. It
	 * returns the card info on success, throws EmvTransferException wrapping the reported error if
	 * onError fired, and otherwise returns null.
	 */
	@Override
	public EmvCardInfo getAccountInfo(Set<Integer> required) {
		GetAcctInfoListener listener = new GetAcctInfoListener();
		SimpleEmvTransController controller = new SimpleEmvTransController(getOwner(), listener,
				EmvTransStep.ON_WAITING_TO_FINISHED);
		controller.startEmv(new BigDecimal("0.00"), null, false);
		try {
			listener.waitForRslt();
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it, then falls through to the
			// result checks, where an unset result gives null.
			Thread.currentThread().interrupt();
		}
		if (listener.isSuccess)
			return listener.cardInfo;
		if (listener.e != null)
			throw new EmvTransferException("failed to get acct info!", listener.e);
		return null;
	}

	/**
	 * Adds the caller's tags to the tags that EmvCardInfo needs; the HashSet drops duplicates, so
	 * a tag asked for twice is requested once. A null argument makes addAll throw
	 * NullPointerException.
	 */
	public EmvCardInfo getCardInfo(Set<Integer> required) {
		Set<Integer> allRequired = new HashSet<Integer>();
		allRequired.addAll(required);
		allRequired.addAll(AbstractEmvPackage.getRelativeTags(EmvCardInfo.class));

		CmdGetTransData cmd = new CmdGetTransData(tagsToBytes(allRequired));
		CmdGetTransData.CmdGetTransDataResponse rslt = (CmdGetTransData.CmdGetTransDataResponse) invoke(cmd,
				EMV_INVOKE_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		return rslt.getCardInfo();
	}

	@Override
	public EmvTransController getEmvTransController(EmvControllerListener listener) {
		return new SimpleEmvTransController(getOwner(), listener);
	}

	public OnlinePinConfig getOnlinePinConfig() {
		return onlinePinConfig;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_EMV;
	}

	@Override
	public EmvTagRef getSystemSupportTagRef(int tag) {
		// Looks the tag up in the packager's support mapping and casts the entry to EmvTagRef.
		return (EmvTagRef) packager.getSupportTagMapping().get(tag);
	}

	public EmvTransInfo getTransInfo(Set<Integer> required) {
		Set<Integer> allRequired = new HashSet<Integer>();
		allRequired.addAll(required);
		// Same merge as getCardInfo, but the EmvTransInfo tag set comes from an instance's
		// getRelativeTags.
		allRequired.addAll(new EmvTransInfo().getRelativeTags());

		CmdGetTransData cmd = new CmdGetTransData(tagsToBytes(allRequired));
		CmdGetTransData.CmdGetTransDataResponse rslt = (CmdGetTransData.CmdGetTransDataResponse) invoke(cmd,
				EMV_INVOKE_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		return rslt.getTransInfo();
	}

	@Override
	public void setOnlinePinConfig(OnlinePinConfig config) {
		this.onlinePinConfig = config;
	}

	@Override
	public void setTrmnlParams(TerminalConfig configParam) {
		// Sent with invoke's default timeout, as for the AID and key commands.
		invoke(new CmdTerminalConfigSetting(configParam));
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

}
