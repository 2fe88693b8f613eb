/*
 * Drives an EMV card transaction as a small state machine over EmvTransStep, using the MEEmvModule
 * taken from the owning Device. startEmv first checks that the last card read was a chip or
 * contactless card. It then builds an EmvTransContext and advances through doStandardEmvStep,
 * which runs kernel step 6 and hands the result to a step callback. That callback decides whether
 * to finish, request online authorisation or report fallback. Outcomes reach the
 * EmvControllerListener asynchronously on a static thread pool shared by every controller. After
 * an online request, the caller passes the host reply to secondIssuance, which finishes the flow
 * from the returned result code.
 */
package com.newland.lakala.me.module.emv;

import com.newland.lakala.me.module.cardreader.MECardReader;
import com.newland.lakala.mtype.Device;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.emv.EmvCardInfo;
import com.newland.lakala.mtype.module.common.emv.EmvControllerListener;
import com.newland.lakala.mtype.module.common.emv.EmvTransController;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.EmvTransferException;
import com.newland.lakala.mtype.module.common.emv.OnlinePinConfig;
import com.newland.lakala.mtype.module.common.emv.ProcessEmvStepException;
import com.newland.lakala.mtype.module.common.emv.SecondIssuanceRequest;

import app.common.presenter.StringUtil2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleEmvTransController implements EmvTransController {

	private static final int KEEP_ALIVE = 1;
	private static final int CORE_POOL_SIZE = 5;
	private static final int MAXIMUM_POOL_SIZE = 64;
	private final static BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue<Runnable>(
			10);
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		// Numbers threads from 1 across the whole process, giving names such as "EMV EXECUTOR -1",
		// then "EMV EXECUTOR -2".
		private final AtomicInteger mCount = new AtomicInteger(1);

		/**
		 * 复写以定制的线程初始化
		 */
		public Thread newThread(Runnable r) {
			return new Thread(r, StringUtil2.newStringBuilderStr(
					"EMV EXECUTOR -").append(mCount.getAndIncrement())
					.toString());
		}
	};
	/**
	 * Because the work queue holds 10 tasks, threads beyond the 5 core ones are created only once
	 * the queue is full. With the default abort policy, a task arriving while 64 threads are busy
	 * and the queue is full makes execute throw RejectedExecutionException.
	 */
	private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
			sWorkQueue, sThreadFactory);

	private EmvControllerListener listener;
	private Device owner;
	private MEEmvModule emvModule;
	/**
	 * Volatile because step handling and listener callbacks run on pool threads as well as on the
	 * caller's thread. It starts at PREPARED, so the first doStandardEmvStep moves to
	 * PREPARED.next().
	 */
	private volatile EmvTransStep currentStep = EmvTransStep.PREPARED;
	/**
	 * Rebuilt by each initContext call; doStandardEmvStep writes the step into it, so initContext
	 * must run before the first step.
	 */
	private EmvTransContext context;
	private static DeviceLogger logger = DeviceLoggerFactory
            .getLogger(SimpleEmvTransController.class);
	/**
	 * Maps a step to the callback that interprets the kernel result for that step; init registers
	 * only ON_WAITING_TO_FINISHED.
	 */
	private final TreeMap<EmvTransStep, EmvStepCompleteCallback> stepContext = new TreeMap<EmvTransStep, EmvStepCompleteCallback>();

	/**
	 * Read only by doSecondIssuance, which throws when it is null.
	 */
	private SecondIssuanceRequest secondIssuanceRequest;

	/**
	 * Set true only when the callback sees ARQC while waiting to finish; doStandardEmvStep then
	 * picks ON_ONLINEREQUEST instead of FINISHED.
	 */
	private boolean needToOnline = false;// 是否需要联机
	/**
	 * When set, doStandardEmvStep ends the flow successfully once currentStep's ordinal reaches
	 * this step's ordinal.
	 */
	private EmvTransStep expectedToStopStep = null;// 流程需要截至的步骤

	private static final int FORCE_ONLINE = 1;
	private static final int NOTFORCE_ONLINE = 0;

	/**
	 * Result codes read from EmvTransInfo.getExecuteRslt(); onStepFinished and secondIssuance
	 * branch on them.
	 */
	private static final int EMVRSLT_STEP_SUCCESS = 0;
	private static final int EMVRSLT_STEP_FAILED = 255;
	private static final int STEPINDICATOR_ONLINEREQUEST = 6;
	private static final int EMVRSLT_TC = 1;
	private static final int EMVRSLT_AAC = 2;
	private static final int EMVRSLT_ARQC = 3;
	private static final int EMVRSLT_SECOND_AAC = 4;
	private static final int EMVRSLT_FALLBACK = 254;

	/**
	 * Compares by identity, which is enough for enum constants; an empty array yields false.
	 */
	private boolean containType(ModuleType[] mts, ModuleType target) {
		for (ModuleType mt : mts) {
			if (target == mt) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 针对EMV结束时的通知数据流域处理,在此方法执行之后单线程的循环执行必须停止
	 *
	 * @param isSuccess
	 */
	private void doDeviceEmvFinish(final boolean isSuccess) {
		// Check and set happen together, so a repeated finish through this method returns without
		// resending the finish command. The lock object is whichever step constant currentStep
		// holds at entry.
		synchronized (currentStep) {
			if (currentStep == EmvTransStep.FINISHED) {
				return;
			}
			currentStep = EmvTransStep.FINISHED;
		}
		// Sent outside the lock; an exception here propagates to the doEmv* wrappers, which turn
		// it into an error event.
		emvModule.doEmvFinish0(isSuccess);
	}

	/**
	 * Shared failure path: marks the flow FINISHED and tells the module it failed. If that finish
	 * command throws, the exception is only logged and the original error is still published.
	 */
	private void doEmvErrorHappens(final Exception e) {
		try {
			doDeviceEmvFinish(false);
		} catch (Exception e2) {
			logger.error("invoke emv finish command failed!", e2);
		} finally {
			publishEmvErrorEvent(e);
		}
	}

	/**
	 * A failing finish command produces an error event, and the finally block still publishes the
	 * fallback, so the listener can receive both.
	 */
	private void doEmvFallback(final EmvTransInfo e) {
		try {
			doDeviceEmvFinish(false);
		} catch (Exception e2) {
			doEmvErrorHappens(e2);
		} finally {
			publishFallbackEvent(e);
		}
	}

	/**
	 * Works like doEmvFallback: the finished event is published in finally. A failing finish
	 * command therefore yields an error event as well as a finished event carrying the original
	 * isSuccess.
	 */
	private void doEmvFinish(final boolean isSuccess,
			final EmvTransInfo emvTransInfo) {
		try {
			doDeviceEmvFinish(isSuccess);
		} catch (Exception e2) {
			doEmvErrorHappens(e2);
		} finally {
			publishEmvFinishedEvent(isSuccess, emvTransInfo);
		}
	}

	/**
	 * 针对联机请求的流域处理,这里会发生时间跨度的跳车.根据业务的回调逻辑再跳回来.
	 *
	 * @param info
	 * @throws Exception
	 */
	private void doOnlineRequest(final EmvTransInfo info) throws Exception {
		// Allowed only from ON_WAITING_TO_FINISHED, and the step moves to ON_ONLINEREQUEST before
		// the listener is told, so doSecondIssuance's step check can pass. Any other step throws,
		// which doStandardEmvStep turns into an error event.
		synchronized (currentStep) {
			if (currentStep != EmvTransStep.ON_WAITING_TO_FINISHED) {
				throw new EmvTransferException("not accepted step:"
						+ currentStep);
			}
			currentStep = EmvTransStep.ON_ONLINEREQUEST;
		}
		// Returns right after queueing the event; the flow resumes only when the application calls
		// back into this controller.
		publishOnlineRequestEvent(info);
	}

	/**
	 * 针对二次请求的流域处理
	 */
	private void doSecondIssuance() {
		synchronized (currentStep) {
			if (currentStep != EmvTransStep.ON_ONLINEREQUEST) {
				throw new EmvTransferException("not accepted step:"
						+ currentStep);
			}
			currentStep = EmvTransStep.ON_SECONDISSUANCE;
		}
		// Kernel errors become error events here. A null request throws instead, and
		// doStandardEmvStep, the only caller, converts that into an error event.
		if (secondIssuanceRequest != null) {
			try {
				EmvTransInfo info = emvModule
						.doSecondIssurance0(secondIssuanceRequest);
				this.doEmvFinish(true, info);
			} catch (Exception e) {
				this.doEmvErrorHappens(e);
			}
			return;
		}
		throw new EmvTransferException(
				"second issuance request should not be null!");
	}

	private void doStandardEmvStep(final EmvTransInfo emvTransInfo) {
		try {
			if (currentStep == null) {
				throw new EmvTransferException(
						"current step should not be null!");
			}
			EmvTransStep nextStep;
			/**
			 * 流程跳车控制器，根据系统状态来拦截程序是否执行新的流转状态
			 */
			if (currentStep == EmvTransStep.ON_WAITING_TO_FINISHED) {
				if (needToOnline) {
					nextStep = EmvTransStep.ON_ONLINEREQUEST;
				} else {
					nextStep = EmvTransStep.FINISHED;
				}
			} else {
				nextStep = currentStep.next();
			}
			if (nextStep == null) {
				throw new EmvTransferException("next step should not be null!");
			}
			/**
			 * 判断流程统制器系统状态
			 */
			if (expectedToStopStep != null
					&& currentStep.ordinal() >= expectedToStopStep.ordinal()) {
				// The stop check uses the step being left, not nextStep. It takes priority over
				// the online, second-issuance and finish branches.
				doEmvFinish(true, emvTransInfo);
			} else if (nextStep == EmvTransStep.ON_ONLINEREQUEST) {
				doOnlineRequest(emvTransInfo);// 联机跳车
			} else if (nextStep == EmvTransStep.ON_SECONDISSUANCE) {
				doSecondIssuance();
			} else if (nextStep == EmvTransStep.FINISHED) {
				doEmvFinish(true, emvTransInfo);
			} else {
				// 继续执行流程指令
				currentStep = nextStep;// 流程变量指向新的指令.

				// Only the step at ordinal 1 has an action: it sets PBOC step 6, runs it in the
				// kernel and passes the result to the callback stored for that step, which may
				// re-enter this method. Any other step, or a step without a callback, throws.
				if (currentStep.ordinal() == 1) {
					context.setPbocTransStep(
                            STEPINDICATOR_ONLINEREQUEST);
					EmvTransInfo emvTransInfo2 = emvModule
							.doEmvStep0(context);// PBOC SETP6执行
					EmvStepCompleteCallback currentStepComplete = stepContext
							.get(currentStep);// 获得步骤回调控制指针
					if (currentStepComplete != null) {
						currentStepComplete.onStepFinished(emvTransInfo2);// 继续处理返回数据流
					} else {
						throw new EmvTransferException(
								"unknown error!,why callback is null!");
					}
				} else {
					throw new EmvTransferException("unknown step to execute:"
							+ nextStep);
				}
			}

		} catch (Exception e) {
			// Every exception raised here, including those from the callbacks, the online-request
			// step check and the kernel call, ends as a single error event.
			doEmvErrorHappens(e);
		}
	}

	private MECardReader getCardReader() {
		return (MECardReader) owner
				.getStandardModule(ModuleType.COMMON_CARDREADER);
	}

	/**
	 * Called by both constructors, the second time after this(); putting the same key again
	 * replaces the entry.
	 */
	private void init() {
		stepContext.put(EmvTransStep.ON_WAITING_TO_FINISHED,
				new DoWhneOnlineRequestFinished());
	}

	private void initContext(int pbocTransType,
			final int pbocTransInnerTransType, final BigDecimal amtAuthorised,
			final BigDecimal amtOther,
			final boolean forceOnline) {
		context = new EmvTransContext();
		MECardReader me = getCardReader();
		// A null reader-type array, or one without chip or contactless types, rejects the flow, so
		// a magnetic-stripe read cannot start EMV.
		if (me.getLastReaderTypes() == null) {
			throw new EmvTransferException("get last cardread state failed!");
		}
		if (containType(me.getLastReaderTypes(), ModuleType.COMMON_ICCARD)
				|| containType(me.getLastReaderTypes(),
						ModuleType.COMMON_NCCARD)) {

		} else {
			throw new EmvTransferException(
					"Magnetic card should not start an emv transfer flow!");
		}
		context.setTransactionType(pbocTransType);
		context.setInnerTransactionType(pbocTransInnerTransType);
		// A null amount skips the setter instead of writing zero.
		if (amtAuthorised != null) {
			context.setAmountAuthorisedNumeric(toAmt(amtAuthorised));
		}
		if (amtOther != null) {
			context.setAmountOtherNumeric(toAmt(amtOther));
		}
		emvModule.getOnlinePinConfig();
		// The kernel context takes 1 or 0, not a boolean.
		if (forceOnline) {
			context.setForceOnline(FORCE_ONLINE);
		} else {
			context.setForceOnline(NOTFORCE_ONLINE);
		}
	}

	/**
	 * Listener failures here are only logged, because routing them to doEmvErrorHappens would
	 * publish another error event and could loop.
	 */
	private void publishEmvErrorEvent(final Exception e) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onError(SimpleEmvTransController.this, e);
				} catch (Exception e) {
					logger.error("do listener onEmvError meeting error!", e);
				}
			}
		});
	}

	/**
	 * The listener runs on a pool thread, so the caller never waits on it. A listener exception
	 * becomes an error event whose finish call returns early, because currentStep is already
	 * FINISHED.
	 */
	private void publishEmvFinishedEvent(final boolean isSuccess,
			final EmvTransInfo emvTransInfo) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onEmvFinished(isSuccess, emvTransInfo);
				} catch (Exception e) {
					doEmvErrorHappens(e);
				}
			}
		});
	}

	private void publishFallbackEvent(final EmvTransInfo emvTransInfo) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onFallback(emvTransInfo);
				} catch (Exception e) {
					final Exception exception = e;
					doEmvErrorHappens(exception);
				}
			}
		});
	}

	/**
	 * Runs on a pool thread after doOnlineRequest has returned; a listener exception turns into an
	 * error event that finishes the flow as failed.
	 */
	private void publishOnlineRequestEvent(final EmvTransInfo emvTransInfo) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onRequestOnline(SimpleEmvTransController.this,
							emvTransInfo);
				} catch (Exception e) {
					doEmvErrorHappens(e);
				}
			}
		});
	}

	/**
	 * Converts a major-unit amount to a string of minor units. For example, 12.345 rounds HALF_UP
	 * to 12.35, times 100 gives 1235.00, which becomes "1235". Values above 999999999999 (twelve
	 * digits) throw IllegalArgumentException before longValue, so the long conversion cannot
	 * overflow.
	 */
	private String toAmt(BigDecimal amt) {
		BigDecimal bd = amt.setScale(2, RoundingMode.HALF_UP);
		bd = bd.multiply(new BigDecimal("100"));
		BigInteger bigInteger = bd.toBigInteger();
		if (bigInteger.compareTo(BigInteger.valueOf(999999999999l)) > 0) {
			throw new IllegalArgumentException(
					"amt out of range:" + bigInteger);
		}
		long i = bigInteger.longValue();
		// Prints the minor-unit amount to standard output on every call.
		System.out.println(StringUtil2.newStringBuilderStr("金额：").append(
				Long.toString(i)).toString());
		return Long.toString(i);
	}

	/**
	 * A COMMON_EMV module of a class other than MEEmvModule makes the cast throw
	 * ClassCastException. The card reader is looked up later, on each startEmv.
	 */
	public SimpleEmvTransController(Device owner, EmvControllerListener listener) {
		this.listener = listener;
		this.owner = owner;
		this.emvModule = (MEEmvModule) owner
				.getStandardModule(ModuleType.COMMON_EMV);
		this.init();
	}

	public SimpleEmvTransController(Device owner,
			EmvControllerListener listener,
			EmvTransStep expectedToStopStep) {
		this(owner, listener);
		// doStandardEmvStep checks the stop step before any other branch.
		this.expectedToStopStep = expectedToStopStep;
		this.init();
	}

	@Override
	public void cancelEmv() {
		// Sends the finish command directly, bypassing doDeviceEmvFinish: currentStep is not set
		// to FINISHED and no listener event is published.
		this.emvModule.doEmvFinish0(false);
	}

	@Override
	public EmvCardInfo getCardInfo(Set<Integer> tags) {
		return this.emvModule.getCardInfo(tags);
	}

	@Override
	public EmvTransInfo getTransferInfo(Set<Integer> tags) {
		return this.emvModule.getTransInfo(tags);

	}

	/**
	 * Sends the host reply to the kernel and finishes from its result. TC finishes successfully,
	 * AAC or second AAC finishes as failed, and any other or null result becomes an error event.
	 * It neither checks nor changes currentStep itself; the finish paths set FINISHED. Returns
	 * null if the kernel call threw.
	 */
	@Override
	public EmvTransInfo secondIssuance(
			SecondIssuanceRequest secondIssuanceRequest) {
		EmvTransInfo e = null;
		// 根据授权报文数据发起二次请求
		try {
			e = this.emvModule.doSecondIssurance0(secondIssuanceRequest);
			Integer cd = e.getExecuteRslt();// 根据TLV数据判定，是否为TC已经交易成功

			if (cd == null) {
				throw new ProcessEmvStepException(-1,
						"processing meet unknown rslt: processCode == null");
			}
			switch (cd) {
			case EMVRSLT_TC:
				doEmvFinish(true, e);// 成功流程
				break;
			case EMVRSLT_AAC:// 交易失败
			case EMVRSLT_SECOND_AAC:
				doEmvFinish(false, e);
				break;
			default:
				throw new ProcessEmvStepException(cd,
						"unknown processingCode:" + cd + ",currentStep:"
								+ currentStep);
			}
		} catch (Exception e1) {
			// 流程发生异常
			doEmvErrorHappens(e1);
		}
		return e;
	}



	@Override
	public void selectApplication(byte[] selectedAid) {
		throw new UnsupportedOperationException(
				"not support this application yet!");
	}

	@Override
	public void sendPinInputResult(byte[] pinInputResult) {
		throw new UnsupportedOperationException(
				"not support this application yet!");
	}

	@Override
	public void startEmv(int pbocTransType, int pbocTransInnerTransType,
			BigDecimal amtAuthorised, boolean forceOnline) {
		this.startEmv0(pbocTransType, pbocTransInnerTransType, amtAuthorised,
				null, forceOnline);
	}

	/**
	 * Runs on the caller's thread until the first hand-off to the listener. Failures in
	 * initContext propagate to the caller as exceptions rather than becoming error events.
	 */
	public void startEmv0(int pbocTransType, int pbocTransInnerTransType,
			BigDecimal amtAuthorised, BigDecimal amtOther,
			boolean forceOnline) {
		this.initContext(pbocTransType, pbocTransInnerTransType, amtAuthorised,
				amtOther, forceOnline);
		this.doStandardEmvStep(null);
	}

	@Override
	public void transferConfirm(boolean isConfirmed) {
		throw new UnsupportedOperationException(
				"not support this application yet!");
	}

	@Override
	public void cancelEmv(boolean isOnlineSuccess) {
		this.emvModule.doEmvFinish0(isOnlineSuccess);
	}
	@Override
	public void startEmv(BigDecimal amtAuthorised, BigDecimal amtOther,
			boolean forceOnline) {
		// A positive other-amount selects transaction type 4 and passes that amount on. Zero,
		// negative or null selects type 0 and drops it; for example, 0.00 compares equal to zero,
		// so type 0 is used. The inner type is 1 in both cases.
		if (amtOther != null
				&& amtOther.compareTo(new BigDecimal("0.00")) > 0) {
			this.startEmv0(4, 1, amtAuthorised,
					amtOther, forceOnline);
		} else {
			this.startEmv0(0, 1, amtAuthorised,
					null, forceOnline);
		}
	}

	private byte[] parseOnlinePinConfig(OnlinePinConfig onlinePinConfig) {
		return new byte[0];
	}

	/**
	 * Implemented by the callbacks stored in stepContext; doStandardEmvStep calls it with the
	 * kernel's result for the step just run.
	 */
	public interface EmvStepCompleteCallback {

		public void onStepFinished(final EmvTransInfo transInfo);
	}

	/**
	 * The private constructors on these nested classes mean only this controller creates them; of
	 * them, init registers only DoWhneOnlineRequestFinished.
	 */
	public class DoWhenSelectAppComplete extends DoWhenStepComplete {
		private DoWhenSelectAppComplete() {
		}

		@Override
		public void processingEvent(int processingCode, EmvTransInfo transInfo) {
			// 该回调方法处理被通知事件
			// 用于通知APP层选择应用
			try {
				listener.onRequestSelectApplication(
						SimpleEmvTransController.this, transInfo);
			} catch (Exception e) {
				doEmvErrorHappens(e);
			}
		}

		@Override
		public boolean requestEvent(int processingCode) {
			return false;
		}
	}

	/**
	 * Registered for ON_WAITING_TO_FINISHED. Its requestEvent returns false, so onStepFinished
	 * continues the flow itself and never calls processingEvent from there.
	 */
	public class DoWhneOnlineRequestFinished extends DoWhenStepComplete {
		private DoWhneOnlineRequestFinished() {
		}

		@Override
		public void processingEvent(int processingCode, EmvTransInfo transInfo) {
			throw new UnsupportedOperationException("never be executed!");
		}

		@Override
		public boolean requestEvent(int processingCode) {
			return false;
		}
	}

	/**
	 * Calls the same listener method as DoWhenSelectAppComplete; with requestEvent returning
	 * false, onStepFinished never reaches it.
	 */
	public class DoWhenReadAppDataComplete extends DoWhenStepComplete {
		private DoWhenReadAppDataComplete() {
		}

		@Override
		public void processingEvent(int processingCode, EmvTransInfo transInfo) {
			try {
				listener.onRequestSelectApplication(
						SimpleEmvTransController.this, transInfo);

			} catch (Exception e) {
				final Exception exception = e;
				doEmvErrorHappens(exception);
			}
		}

		@Override
		public boolean requestEvent(int processingCode) {
			return false;
		}
	}

	public class DoWhenReadCVMFinished extends DoWhenStepComplete {
		private DoWhenReadCVMFinished() {
		}

		@Override
		public void processingEvent(int processingCode, EmvTransInfo transInfo) {
			// 该回调方法处理被通知事件
			// 用于通知APP层选择应用
			try {
				listener.onRequestSelectApplication(
						SimpleEmvTransController.this, transInfo);
			} catch (Exception e) {
				doEmvErrorHappens(e);
			}
		}

		@Override
		public boolean requestEvent(int processingCode) {
			return false;
		}
	}

	/**
	 * Base for the step callbacks: onStepFinished maps the kernel result code to a flow action.
	 * Through requestEvent, subclasses choose whether a success code goes to processingEvent on a
	 * pool thread.
	 */
	public abstract class DoWhenStepComplete implements
			EmvStepCompleteCallback {

		private DoWhenStepComplete() {
		}

		public abstract void processingEvent(final int processingCode,
				EmvTransInfo transInfo);

		/**
		 * The default keeps the flow running; every subclass in this class also returns false.
		 */
		public boolean requestEvent(int processingCode) {
			return false;
		}

		/**
		 * 处理STEP6的返回事件,该方法接收到内核事件后,采用流转控制方法doStandardEmvStep()控制流程
		 * 或者通知事件流程 requestEvent()决定逻辑流程方向. onStepFinished方法用来描述了流程状态跳转机制
		 * 包括流程结束 联机请求,二次请求等不同的事件发生时,执行不同的流程行为,因此控制了流程的执行
		 *
		 * @param transInfo
		 */
		@Override
		public void onStepFinished(final EmvTransInfo transInfo) {
			final Integer processingCode = transInfo.getExecuteRslt();// 流程动作返回值
			if (processingCode == null) {// 如果流程动作为名则危险
				doEmvErrorHappens(new ProcessEmvStepException(-1,
						"processing meet unknown rslt:" + (transInfo == null ? "transInfo == null"
								: "processCode == null")));
				return;
			}
			// Order matters: ARQC and TC count only in ON_WAITING_TO_FINISHED, while AAC or 255
			// fail in any step. For example, TC (1) arriving in another step matches no branch and
			// throws, and doStandardEmvStep, which called this method, turns that into an error
			// event.
			if (currentStep==EmvTransStep.ON_WAITING_TO_FINISHED
					&& processingCode.intValue() == EMVRSLT_ARQC) {
				needToOnline = true;
				doStandardEmvStep(transInfo);
			}else if (processingCode.intValue() == EMVRSLT_AAC
					|| processingCode.intValue() == EMVRSLT_STEP_FAILED) {// 交易失败
				doEmvFinish(false, transInfo);
			} else if (currentStep == EmvTransStep.ON_WAITING_TO_FINISHED
					&& processingCode.intValue() == EMVRSLT_TC) {// 交易成功
				doEmvFinish(true, transInfo);
			} else if (processingCode.intValue() == EMVRSLT_STEP_SUCCESS) {// 流程执行成功
				// Handing off to a pool thread lets this method return without waiting for the
				// application's reply.
				if (requestEvent(processingCode)) {// 如果该事件需要通知外部应用
					sExecutor.execute(new Runnable() {
						@Override
						public void run() {
							try {
								processingEvent(processingCode, transInfo);
							} catch (Exception e) {
								doEmvErrorHappens(e);
							}
						}
					});
				} else {
					// 否则继续执行流程
					doStandardEmvStep(transInfo);
				}
			} else if (isFallBack(processingCode)) {
				doEmvFallback(transInfo);
			} else {
				throw new ProcessEmvStepException(processingCode,
						"unknown processingCode:" + processingCode
								+ ",currentStep:" + currentStep);
			}
		}

		private boolean isFallBack(int rslt) {
			return rslt == EMVRSLT_FALLBACK;
		}
	}

}
