/*
 * Runs an EMV chip-card transaction on a device, from startup to a finish, fallback or error
 * reported to an EmvControllerListener. startTransaction requires the last card read to come from
 * a contact or contactless chip reader. It fills a TransactionParams with type, flow, amounts in
 * cents and the force-online flag, then calls advance. advance picks the next EmvStep, runs the
 * module's process call and passes the result to the StepCallback registered for that step. That
 * handler's handleResult chooses between finishing, fallback, an online request, an error or
 * another advance. currentStep is the state they all read and move, and every listener callback is
 * queued on one static thread pool shared by all controllers.
 */
package com.newland.me.emv;

import app.common.presenter.StringUtil2;
import com.newland.me.module.cardreader.CardReaderModule;
import com.newland.mtype.Device;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.module.common.emv.ProcessEmvStepException;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EmvTransactionController implements EmvTransController {
   /**
    * Result codes from getExecuteRslt; handleResult and secondIssuance compare against the same
    * numbers written as literals, so a change here must be matched there.
    */
   private static final int PROCESS_FATAL = 254;
   private static final int PROCESS_ONLINE = 4;
   private static final int PROCESS_WAIT = 3;
   private static final int PROCESS_NEXT = 0;
   /**
    * advance writes this same value, as a literal 6, into transParams before the
    * ON_WAITING_TO_FINISHED process call.
    */
   private static final int ACTION_READ_CARD = 6;
   private static final int PROCESS_FAILED = 255;
   private static final int PROCESS_SUCCESS = 1;
   private static final int PROCESS_DECLINED = 2;
   private static final int CORE_POOL_SIZE = 5;
   private static final int MAX_POOL_SIZE = 64;
   /**
    * Bounded queue of 10 shared by every controller: once the 5 core threads are busy, tasks queue
    * here, and only when it is full does the pool grow toward 64; past that, execute throws
    * RejectedExecutionException under the default policy.
    */
   private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(10);
   private static final int KEEP_ALIVE_SECONDS = 1;
   /**
    * The counter lives in the one static factory, so thread names number upward across all
    * controllers, e.g. "EMV EXECUTOR -1", "EMV EXECUTOR -2".
    */
   private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
      private final AtomicInteger threadCounter = new AtomicInteger(1);

      public Thread newThread(Runnable runnable) {
         return new Thread(runnable, StringUtil2.newBuilder("EMV EXECUTOR -").append(this.threadCounter.getAndIncrement()).toString());
      }
   };
   /**
    * Built from the same numbers as the constants above; non-core threads idle for more than 1
    * second are ended.
    */
   private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(5, 64, 1L, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);
   private static final int RESULT_CONTINUE = 0;
   private static final int RESULT_APPROVED = 1;
   private static DeviceLogger LOGGER = DeviceLoggerFactory.getLogger(EmvTransactionController.class);
   private Device device;
   private EmvControllerListener listener;
   private TransactionParams transParams;
   private EmvModule2 emvModule;
   /**
    * Volatile because handlers and listener tasks on pool threads read it while the flow moves it.
    */
   private volatile EmvStep currentStep = EmvStep.PREPARED;
   /**
    * Keyed by the step whose module result the callback interprets; only ON_WAITING_TO_FINISHED is
    * put in by initStepHandlers.
    */
   private final TreeMap<EmvStep, StepCallback> stepHandlers = new TreeMap();
   /**
    * Set when the module reports 3 at ON_WAITING_TO_FINISHED; advance then routes to
    * ON_ONLINEREQUEST instead of FINISHED.
    */
   private boolean pendingOnline = false;
   /**
    * Read by requestSecondIssuance, which throws when it is null.
    */
   private SecondIssuanceRequest secondIssuanceRequest;
   /**
    * Null runs every step; otherwise advance stops calling the module once the current step's
    * ordinal reaches this step's ordinal.
    */
   private EmvStep startStep = null;

   public EmvTransactionController(Device device, EmvControllerListener listener) {
      this.listener = listener;
      this.device = device;
      // Cast to EmvModule2, so a device whose EMV module is another type fails here with
      // ClassCastException.
      this.emvModule = (EmvModule2)device.getStandardModule(ModuleType.COMMON_EMV);
      this.initStepHandlers();
   }

   public EmvTransactionController(Device device, EmvControllerListener listener, EmvStep startStep) {
      this(device, listener);
      this.startStep = startStep;
      // Calling initStepHandlers again only replaces the single map entry, so the map still holds
      // one handler.
      this.initStepHandlers();
   }

   // Converts the amount to cents as a decimal string.
   private String formatAmount(BigDecimal amount) {
      // Example: 12.345 rounds HALF_UP to 12.35, times 100 gives 1235.00, truncated to 1235 and
      // returned as "1235".
      long cents = amount.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).toBigInteger().longValue();
      // Only the upper bound, twelve digits of cents, is checked.
      if(cents > 999999999999L) {
         throw new IllegalArgumentException("amt out of range:" + cents);
      } else {
         System.out.println(StringUtil2.newBuilder("金额：").append(Long.toString(cents)).toString());
         return Long.toString(cents);
      }
   }

   /**
    * Compares enum values by identity; an empty array gives false, and a null array throws
    * NullPointerException.
    */
   private boolean containsType(ModuleType[] types, ModuleType type) {
      ModuleType[] moduleTypes = types;
      int count = types.length;

      for(int index = 0; index < count; ++index) {
         ModuleType moduleType = moduleTypes[index];
         if(type == moduleType) {
            return true;
         }
      }

      return false;
   }

   private byte[] buildOnlinePinData(OnlinePinConfig config) {
      return new byte[0];
   }

   private CardReaderModule getCardReader() {
      return (CardReaderModule)this.device.getStandardModule(ModuleType.COMMON_CARDREADER);
   }

   /**
    * Maps a module result code to the flow's next move; subclasses only supply executeStep and
    * isAsync, and the private constructor limits subclasses to this class's nested handlers.
    */
   public abstract class AbstractStepHandler implements EmvTransactionController.StepCallback {
      private AbstractStepHandler() {
      }

      private boolean isFatalCode(int code) {
         return code == 254;
      }

      public abstract void executeStep(int code, EmvTransInfo info);

      public boolean isAsync(int code) {
         return false;
      }

      /**
       * Order of checks matters: 3 at the waiting step sets pendingOnline and skips the rest,
       * reaching proceedWithInfo; 2 or 255 ends unsuccessfully at any step; 1 ends successfully
       * only at the waiting step; 254 leads to fallback; other nonzero codes throw; 0 proceeds.
       */
      public void handleResult(final EmvTransInfo info) {
         final Integer result = info.getExecuteRslt();
         // A missing result code fails the flow with code -1 instead of advancing.
         if(result == null) {
            EmvTransactionController.failWith(EmvTransactionController.this, new ProcessEmvStepException(-1, "processing meet unknown rslt:" + (info == null?"transInfo == null":"processCode == null")));
         } else {
            if(EmvTransactionController.getCurrentStep(EmvTransactionController.this) == EmvStep.ON_WAITING_TO_FINISHED && result.intValue() == 3) {
               EmvTransactionController.setPendingOnline(EmvTransactionController.this, true);
            } else {
               if(result.intValue() == 2 || result.intValue() == 255) {
                  EmvTransactionController.finishWithInfo(EmvTransactionController.this, false, info);
                  return;
               }

               if(EmvTransactionController.getCurrentStep(EmvTransactionController.this) == EmvStep.ON_WAITING_TO_FINISHED && result.intValue() == 1) {
                  EmvTransactionController.finishWithInfo(EmvTransactionController.this, true, info);
                  return;
               }

               if(result.intValue() != 0) {
                  if(!this.isFatalCode(result)) {
                     // Thrown out of handleResult; when called from advance, advance's catch turns
                     // it into fail.
                     throw new ProcessEmvStepException(result.intValue(), "unknown processingCode:" + result + ",currentStep:" + EmvTransactionController.getCurrentStep(EmvTransactionController.this));
                  }

                  EmvTransactionController.runFallback(EmvTransactionController.this, info);
                  return;
               }

               // Every handler in this class returns false, so code 0 reaches proceedWithInfo
               // synchronously.
               if(this.isAsync(result.intValue())) {
                  // Async path: executeStep runs on the pool and its errors go to failWith, but
                  // handleResult returns without advancing, so further progress depends on
                  // executeStep or the listener.
                  EmvTransactionController.getExecutor().execute(new Runnable() {
                     public void run() {
                        try {
                           AbstractStepHandler.this.executeStep(result.intValue(), info);
                        } catch (Exception e) {
                           EmvTransactionController.failWith(EmvTransactionController.this, e);
                        }

                     }
                  });
                  return;
               }
            }

            EmvTransactionController.proceedWithInfo(EmvTransactionController.this, info);
         }
      }
   }

   /**
    * Registered for ON_WAITING_TO_FINISHED; because isAsync is false, handleResult never reaches
    * executeStep.
    */
   public class WaitingFinishStep extends EmvTransactionController.AbstractStepHandler {
      private WaitingFinishStep() {
         super();
      }

      public void executeStep(int code, EmvTransInfo info) {
         throw new UnsupportedOperationException("never be executed!");
      }

      public boolean isAsync(int code) {
         return false;
      }
   }

   /**
    * Hands the module result to the listener's application-selection callback, passing this
    * controller so the listener can call back into it; a listener exception ends the flow through
    * failWith.
    */
   public class AltSelectApplicationStep extends EmvTransactionController.AbstractStepHandler {
      private AltSelectApplicationStep() {
         super();
      }

      public void executeStep(int code, EmvTransInfo info) {
         try {
            EmvTransactionController.getListener(EmvTransactionController.this).onRequestSelectApplication(EmvTransactionController.this, info);
         } catch (Exception e) {
            EmvTransactionController.failWith(EmvTransactionController.this, e);
         }

      }

      public boolean isAsync(int code) {
         return false;
      }
   }

   /**
    * Same behavior as AltSelectApplicationStep.
    */
   public class SelectApplicationStep extends EmvTransactionController.AbstractStepHandler {
      private SelectApplicationStep() {
         super();
      }

      public void executeStep(int code, EmvTransInfo info) {
         try {
            EmvTransactionController.getListener(EmvTransactionController.this).onRequestSelectApplication(EmvTransactionController.this, info);
         } catch (Exception e) {
            EmvTransactionController.failWith(EmvTransactionController.this, e);
         }

      }

      public boolean isAsync(int code) {
         return false;
      }
   }

   /**
    * Same behavior as AltSelectApplicationStep.
    */
   public class ConfirmSelectApplicationStep extends EmvTransactionController.AbstractStepHandler {
      private ConfirmSelectApplicationStep() {
         super();
      }

      public void executeStep(int code, EmvTransInfo info) {
         try {
            EmvTransactionController.getListener(EmvTransactionController.this).onRequestSelectApplication(EmvTransactionController.this, info);
         } catch (Exception e) {
            EmvTransactionController.failWith(EmvTransactionController.this, e);
         }

      }

      public boolean isAsync(int code) {
         return false;
      }
   }

   /**
    * Contract advance uses: given the module's result for the current step, decide whether the
    * flow finishes, falls back, goes online or advances.
    */
   public interface StepCallback {
      void handleResult(EmvTransInfo info);
   }

   private void initStepHandlers() {
      this.stepHandlers.put(EmvStep.ON_WAITING_TO_FINISHED, new EmvTransactionController.WaitingFinishStep());
   }

   /**
    * Throws when the card reader has no last-read state or the last read used neither the IC nor
    * the NC card module. emvModule.prepare runs before forceOnline is stored, and a null amount is
    * left unset.
    */
   private void prepareTransaction(int transType, int flowType, BigDecimal amount, BigDecimal otherAmount, boolean forceOnline) {
      this.transParams = new TransactionParams();
      CardReaderModule cardReader = this.getCardReader();
      if(cardReader.getLastReadModuleTypes() == null) {
         throw new EmvTransferException("get last cardread state failed!");
      } else if(!this.containsType(cardReader.getLastReadModuleTypes(), ModuleType.COMMON_ICCARD) && !this.containsType(cardReader.getLastReadModuleTypes(), ModuleType.COMMON_NCCARD)) {
         throw new EmvTransferException("Magnetic card should not start an emv transfer flow!");
      } else {
         this.transParams.setTransType(transType);
         this.transParams.setFlowType(flowType);
         if(amount != null) {
            this.transParams.setAmount(this.formatAmount(amount));
         }

         if(otherAmount != null) {
            this.transParams.setOtherAmount(this.formatAmount(otherAmount));
         }

         this.emvModule.prepare();
         this.transParams.setForceOnline(forceOnline?1:0);
      }
   }

   public void startEmv(int transType, int flowType, BigDecimal amount, boolean forceOnline) {
      this.startTransaction(transType, flowType, amount, (BigDecimal)null, forceOnline);
   }

   /**
    * An other amount above zero gives transType 4 and keeps it; null, zero or negative gives
    * transType 0 and drops it, e.g. 0.00 compares equal to 0 and takes type 0. flowType is 1
    * either way.
    */
   public void startEmv(BigDecimal amount, BigDecimal otherAmount, boolean forceOnline) {
      if(otherAmount != null && otherAmount.compareTo(new BigDecimal("0.00")) > 0) {
         this.startTransaction(4, 1, amount, otherAmount, forceOnline);
      } else {
         this.startTransaction(0, 1, amount, (BigDecimal)null, forceOnline);
      }

   }

   public void startTransaction(int transType, int flowType, BigDecimal amount, BigDecimal otherAmount, boolean forceOnline) {
      // Exceptions from prepareTransaction reach the caller directly, since it runs outside
      // advance's catch.
      this.prepareTransaction(transType, flowType, amount, otherAmount, forceOnline);
      // Null info: no module result exists yet for the first step.
      this.advance((EmvTransInfo)null);
   }

   // Moves the flow to its next step, or finishes it once the start step has been passed.
   private void advance(EmvTransInfo info) {
      try {
         EmvStep nextStep;
         if(this.currentStep == null) {
            throw new EmvTransferException("current step should not be null!");
         }

         // At the waiting step pendingOnline decides the route; every other step relies on
         // EmvStep.next for the order.
         if(this.currentStep == EmvStep.ON_WAITING_TO_FINISHED) {
            if(this.pendingOnline) {
               nextStep = EmvStep.ON_ONLINEREQUEST;
            } else {
               nextStep = EmvStep.FINISHED;
            }
         } else {
            nextStep = this.currentStep.next();
         }

         if(nextStep == null) {
            throw new EmvTransferException("next step should not be null!");
         }

         // Steps are executed only until the current step reaches startStep. From then on, or when
         // the next step is FINISHED, control drops to the successful finish below without calling
         // the module.
         if(this.startStep == null || this.currentStep.ordinal() < this.startStep.ordinal()) {
            // These two branches leave currentStep alone; requestOnline and requestSecondIssuance
            // check and move it themselves.
            if(nextStep == EmvStep.ON_ONLINEREQUEST) {
               this.requestOnline(info);
               return;
            }

            if(nextStep == EmvStep.ON_SECONDISSUANCE) {
               this.requestSecondIssuance();
               return;
            }

            if(nextStep != EmvStep.FINISHED) {
               this.currentStep = nextStep;
               // Only ON_WAITING_TO_FINISHED runs the module; any other step throws, which the
               // catch turns into fail.
               switch(this.currentStep) {
               case ON_WAITING_TO_FINISHED:
                  this.transParams.setAction(6);
                  // Synchronous call. The handler may reenter advance through proceedWithInfo:
                  // result 0 here leads to advance, next step FINISHED, then
                  // finishAndNotify(true).
                  EmvTransInfo stepInfo = this.emvModule.process(this.transParams);
                  EmvTransactionController.StepCallback callback = (EmvTransactionController.StepCallback)this.stepHandlers.get(this.currentStep);
                  if(callback == null) {
                     throw new EmvTransferException("unknown error!,why callback is null!");
                  }

                  callback.handleResult(stepInfo);
                  return;
               default:
                  throw new EmvTransferException("unknown step to execute:" + nextStep);
               }
            }
         }

         this.finishAndNotify(true, info);
      } catch (Exception e) {
         // Anything thrown in this thread, including from handlers, ends the module with false and
         // queues onError.
         this.fail(e);
      }

   }

   /**
    * The FINISHED check makes endEmv run at most once per flow; a second finish returns early.
    */
   private void finishEmv(boolean success) {
      synchronized(this.currentStep) {
         if(this.currentStep == EmvStep.FINISHED) {
            return;
         }

         // Set before endEmv, so if endEmv throws, the fail that follows skips the second endEmv
         // call.
         this.currentStep = EmvStep.FINISHED;
      }

      this.emvModule.endEmv(success);
   }

   /**
    * Failures from endEmv are only logged; the finally always queues onError with the original
    * error.
    */
   private void fail(Exception error) {
      try {
         this.finishEmv(false);
      } catch (Exception e) {
         LOGGER.error("invoke emv finish command failed!", e);
      } finally {
         this.notifyError(error);
      }

   }

   /**
    * If endEmv throws, fail queues onError and the finally still queues onEmvFinished, so the
    * listener receives both.
    */
   private void finishAndNotify(boolean success, EmvTransInfo info) {
      try {
         this.finishEmv(success);
      } catch (Exception e) {
         this.fail(e);
      } finally {
         this.notifyFinished(success, info);
      }

   }

   /**
    * Ends the module unsuccessfully, then queues onFallback with the module's info.
    */
   private void fallbackFlow(EmvTransInfo info) {
      try {
         this.finishEmv(false);
      } catch (Exception e) {
         this.fail(e);
      } finally {
         this.notifyFallback(info);
      }

   }

   /**
    * Accepted only from ON_WAITING_TO_FINISHED; the listener's onRequestOnline is queued only
    * after the step has moved to ON_ONLINEREQUEST.
    */
   private void requestOnline(EmvTransInfo info) throws Exception {
      synchronized(this.currentStep) {
         if(this.currentStep != EmvStep.ON_WAITING_TO_FINISHED) {
            throw new EmvTransferException("not accepted step:" + this.currentStep);
         }

         this.currentStep = EmvStep.ON_ONLINEREQUEST;
      }

      this.notifyOnlineRequest(info);
   }

   /**
    * Accepted only from ON_ONLINEREQUEST. The step moves to ON_SECONDISSUANCE before the null
    * check, so a missing request throws with the step already moved.
    */
   private void requestSecondIssuance() {
      synchronized(this.currentStep) {
         if(this.currentStep != EmvStep.ON_ONLINEREQUEST) {
            throw new EmvTransferException("not accepted step:" + this.currentStep);
         }

         this.currentStep = EmvStep.ON_SECONDISSUANCE;
      }

      SecondIssuanceRequest request = this.secondIssuanceRequest;
      if(request != null) {
         try {
            EmvTransInfo info = this.emvModule.secondIssuance(request);
            this.finishAndNotify(true, info);
         } catch (Exception e) {
            this.fail(e);
         }

         return;
      }

      throw new EmvTransferException("second issuance request should not be null!");
   }

   /**
    * All notify methods queue listener code on EXECUTOR, so it never runs on the caller's thread;
    * listener exceptions go to failWith.
    */
   private void notifyOnlineRequest(final EmvTransInfo info) {
      EXECUTOR.execute(new Runnable() {
         public void run() {
            try {
               EmvTransactionController.getListener(EmvTransactionController.this).onRequestOnline(EmvTransactionController.this, info);
            } catch (Exception e) {
               EmvTransactionController.failWith(EmvTransactionController.this, e);
            }

         }
      });
   }

   private void notifyFallback(final EmvTransInfo info) {
      EXECUTOR.execute(new Runnable() {
         public void run() {
            try {
               EmvTransactionController.getListener(EmvTransactionController.this).onFallback(info);
            } catch (Exception e) {
               EmvTransactionController.failWith(EmvTransactionController.this, e);
            }

         }
      });
   }

   private void notifyFinished(final boolean success, final EmvTransInfo info) {
      EXECUTOR.execute(new Runnable() {
         public void run() {
            try {
               EmvTransactionController.getListener(EmvTransactionController.this).onEmvFinished(success, info);
            } catch (Exception e) {
               EmvTransactionController.failWith(EmvTransactionController.this, e);
            }

         }
      });
   }

   /**
    * Listener errors here are only logged; routing them to failWith would queue onError again,
    * causing a loop.
    */
   private void notifyError(final Exception error) {
      EXECUTOR.execute(new Runnable() {
         public void run() {
            try {
               EmvTransactionController.getListener(EmvTransactionController.this).onError(EmvTransactionController.this, error);
            } catch (Exception e) {
               EmvTransactionController.getLogger().error("do listener onEmvError meeting error!", e);
            }

         }
      });
   }

   public EmvCardInfo getCardInfo(Set<Integer> tags) {
      return this.emvModule.getCardInfo(tags);
   }

   public EmvTransInfo getTransferInfo(Set<Integer> tags) {
      return this.emvModule.getTransferInfo(tags);
   }

   public void selectApplication(byte[] data) {
      throw new UnsupportedOperationException("not support this application yet!");
   }

   public void transferConfirm(boolean confirmed) {
      throw new UnsupportedOperationException("not support this application yet!");
   }

   public void sendPinInputResult(byte[] data) {
      throw new UnsupportedOperationException("not support this application yet!");
   }

   /**
    * Calls endEmv directly, without moving currentStep or notifying the listener, so a later
    * finish still calls endEmv.
    */
   public void cancelEmv() {
      this.emvModule.endEmv(false);
   }

   public void cancelEmv(boolean success) {
      this.emvModule.endEmv(success);
   }

   /**
    * Does not check currentStep. Result 1 finishes successfully, 2 or 4 finish unsuccessfully, and
    * 3, other codes or null go through fail. The module's info is returned in every case, or null
    * if the module call threw.
    */
   public EmvTransInfo secondIssuance(SecondIssuanceRequest request) {
      EmvTransInfo info = null;

      try {
         info = this.emvModule.secondIssuance(request);
         Integer executeResult = info.getExecuteRslt();
         if(executeResult == null) {
            throw new ProcessEmvStepException(-1, "processing meet unknown rslt: processCode == null");
         }

         switch(executeResult.intValue()) {
         case 1:
            this.finishAndNotify(true, info);
            break;
         case 2:
         case 4:
            this.finishAndNotify(false, info);
            break;
         case 3:
         default:
            throw new ProcessEmvStepException(executeResult.intValue(), "unknown processingCode:" + executeResult + ",currentStep:" + this.currentStep);
         }
      } catch (Exception e) {
         this.fail(e);
      }

      return info;
   }

   /**
    * Static accessors take the controller explicitly; the nested handlers and Runnables reach
    * controller state through them.
    */
   public static ThreadPoolExecutor getExecutor() {
      return EXECUTOR;
   }

   public static boolean setPendingOnline(EmvTransactionController controller, boolean pendingOnline) {
      // Returns the value just assigned.
      return controller.pendingOnline = pendingOnline;
   }

   public static DeviceLogger getLogger() {
      return LOGGER;
   }

   public static void failWith(EmvTransactionController controller, Exception error) {
      controller.fail(error);
   }

   public static void finishWithInfo(EmvTransactionController controller, boolean success, EmvTransInfo info) {
      controller.finishAndNotify(success, info);
   }

   public static EmvControllerListener getListener(EmvTransactionController controller) {
      return controller.listener;
   }

   public static void runFallback(EmvTransactionController controller, EmvTransInfo info) {
      controller.fallbackFlow(info);
   }

   public static void proceedWithInfo(EmvTransactionController controller, EmvTransInfo info) {
      controller.advance(info);
   }

   public static EmvStep getCurrentStep(EmvTransactionController controller) {
      return controller.currentStep;
   }
}
