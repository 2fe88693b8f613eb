/*
 * Adapts a LormeZaController to the reader driver contract, passing this object as both of the
 * controller's callback interfaces. The controller is built in the constructor. Each method checks
 * it first and returns null, "", false or VERSION_ONE, or does nothing, when it is missing. Key
 * serial number and cancel operations fetch standard modules (security, card reader, PIN input)
 * from the controller's m field. Failures in EMV cancel and second issuance are caught rather than
 * thrown to the caller.
 */
package app.swipe.transaction;

import android.content.Context;
import android.text.TextUtils;

import app.common.presenter.StringUtil2;
import com.fenvetix.lormeza6.bluetooth.LormeZaController;
import com.fenvetix.lormeza6.bluetooth.CommandProtocolVer;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.security.SecurityModule;
import com.dorledex.swiper.swip.SwiperDefine$SwiperControllerState;

import java.math.BigDecimal;

public class LormeZaDriver extends SwiperDriverBase implements LormeZaController.s, LormeZaController.t {
	public LormeZaController controller;
	public SwiperEventListener listener;
	
	public LormeZaDriver(Context context) {
		super();
		// If the controller constructor throws, the trace is printed and controller stays null,
		// which disables every method.
		try {
			this.controller = new LormeZaController(context, this, this);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disconnect() {
		if(this.controller == null) return;
		this.controller.d();
	}

	@Override
	public SwiperDefine$SwiperControllerState getState() {
		if(this.controller == null) return null;
		// Maps the controller's state by constant name; a name with no matching constant makes
		// valueOf throw IllegalArgumentException.
		return SwiperDefine$SwiperControllerState.valueOf(this.controller.s.toString());
	}

	@Override
	public String getKsn() {
		if(this.controller == null) return "";
		this.controller.e();
		return ((SecurityModule) this.controller.m.getStandardModule(ModuleType.COMMON_SECURITY)).getDeviceInfo().getKsn();
	}

	@Override
	public boolean isConnected() {
		if(this.controller == null) return false;
		// Connected only when the controller's inner state is exactly STATE_CONNECTED.
		return LormeZaController.BTDeviceInnerState.STATE_CONNECTED == this.controller.o;
	}

	@Override
	public void setListener(SwiperEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		if(this.controller == null) return;
		this.controller.g();
	}
	
	@Override
	public void stop() {
		if(this.controller == null) return;
		this.controller.e();
		this.controller.g();
	}

	@Override
	public void setParameter(int keyType, Object value) {
		if(this.controller == null) return;
		// 只保存类型与参数键相符的值
		if ((keyType != LormeZaController.b.intValue() && keyType != LormeZaController.c.intValue()
				&& keyType != LormeZaController.d_4.intValue() || value instanceof String)
				&& (keyType != LormeZaController.e.intValue() && keyType != LormeZaController.f_4.intValue() || value instanceof Integer)
				&& (keyType != LormeZaController.g.intValue() || value instanceof Boolean)) {
			// Keys b, c and d_4 accept only String, e and f_4 only Integer, and g only Boolean;
			// other keys accept any value. For example, "5" for key e is dropped with no error.
			this.controller.r.put(keyType, value);
		}
	}

	@Override
	public void startDecoding() {
		if(this.controller == null) return;
		(this.controller.z = this.controller.new w(null)).start();
	}

	@Override
	public void cancelCardRead2() {
		if(this.controller == null) return;
		this.controller.e();
		((CardReader) this.controller.m.getStandardModule(ModuleType.COMMON_CARDREADER)).cancelCardRead();
	}

	@Override
	public void cancelEmv(boolean force) {
		if(this.controller == null) return;
		this.controller.e();
		EmvTransController emvController = this.controller.t;
		String error;
		// On success the method returns at once. Otherwise the message is stored in the
		// controller's v field and its P field is posted through u, so the failure is not thrown.
		if (emvController == null) {
			error = "EmvTransController is null!";
		} else {
			try {
				emvController.cancelEmv(force);
				return;
			} catch (Exception e) {
				// The message is "cancelEmv failed!" followed by the exception's details.
				error = StringUtil2.appendException(e, StringUtil2.newStringBuilderStr("cancelEmv failed!"));
			}
		}
		this.controller.v = error;
		this.controller.u.post(this.controller.P);
	}

	@Override
	public void cancelPinInput2() {
		if(this.controller == null) return;
		this.controller.e();
		((PinInput) this.controller.m.getStandardModule(ModuleType.COMMON_PININPUT)).cancelPinInput();
	}

	@Override
	public void startSecondIssuance(SecondIssuanceRequest request) {
		if(this.controller == null) return;
		// Errors while creating or starting the issuance worker are printed and swallowed, so the
		// caller gets no failure signal.
		try {
			(this.controller.A = this.controller.new x(request)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public CommandProtocolVer getCommandProtocolVersion() {
		try {
			if (this.controller != null && !TextUtils.isEmpty(this.controller
					.f().getCommandVersion())) {
				// Strips the LKLV prefix, so "LKLV2.5" becomes 2.5 and yields VERSION_TWO, and
				// "LKLV3" yields VERSION_THREE.
				String commandVersion = this.controller
						.f().getCommandVersion().replace("LKLV", "");
				// A non-numeric remainder throws NumberFormatException, which is caught below and
				// gives VERSION_ONE.
				BigDecimal commandVersionNumber = new BigDecimal(commandVersion);
				// 判断是否是版本二头或者3版本
				if (commandVersionNumber.compareTo(new BigDecimal(3.0)) >= 0) {
					return CommandProtocolVer.VERSION_THREE;
				}
				if (commandVersionNumber.compareTo(new BigDecimal(2.0)) >= 0) {
					return CommandProtocolVer.VERSION_TWO;
				}
			}
		} catch (Exception e) {

		}
		// Used when the controller is missing, the version is empty or below 2, or any step
		// throws.
		return CommandProtocolVer.VERSION_ONE;
	}

	@Override
	public void setCommandProtocolVersion(CommandProtocolVer prot) {
		// getCommandProtocolVersion reads the device-reported version, not this stored value.
		if(this.controller != null) this.controller.H = prot;
	}
}
