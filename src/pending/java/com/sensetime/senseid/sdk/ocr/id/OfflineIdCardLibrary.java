/*
 * Adds card-source classification to the base ID-card scanner and relays its results to one
 * listener. initialize runs the base init, then loads a native source detector from a model file
 * and keeps its handle; each success callback classifies every captured side image through that
 * handle before passing an IdCardInfo on. Errors and timeouts go to the listener when one is set,
 * and release frees the base and the native handle and drops the listener. Call initialize before
 * startScan, and release when done.
 */
package com.sensetime.senseid.sdk.ocr.id;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensetime.senseid.sdk.ocr.common.HandleResult;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public final class OfflineIdCardLibrary extends IdCardLibraryBase {
  /**
   * Set by initialize and cleared by release; callbacks check it for null so nothing is delivered
   * after release.
   */
  @Nullable private OnIdCardScanListener onIdCardScanListener;
  /**
   * Native source-detector handle; stays null if model loading fails, and is nulled again by
   * release.
   */
  private Object sourceHandle = null;

  private static native HandleResult createSourceHandle(
      String modelFile, int numThreads, int maxImgSide);

  private static native int getCardSource(
      Object sourceDetectorHandle, byte[] imgData, int width, int height);

  private static native void destroySourceHandle(Object sourceDetectorHandle);

  @Override
  public final String getLibraryVersion() {
    return "";
  }

  @Override
  public final void onTimeout() {
    if (onIdCardScanListener != null) {
      onIdCardScanListener.onError(ResultCode.STID_E_TIMEOUT);
    }
  }

  public void initialize(
      @NonNull final String appId,
      @NonNull final String apiKey,
      @NonNull String sourceDectModelFilePath,
      @NonNull final OnIdCardScanListener listener) {
    onIdCardScanListener = listener;
    ResultCode resultCode = init(appId, apiKey);
    if (resultCode != ResultCode.OK) {
      // An init failure is reported here, and setup still goes on to the model step.
      onIdCardScanListener.onError(resultCode);
    }
    if (TextUtils.isEmpty(sourceDectModelFilePath)) {
      resultCode = ResultCode.STID_E_MODEL_FILE_NOT_FOUND;
    } else {
      HandleResult result =
          createSourceHandle(sourceDectModelFilePath, /* numThreads */ 0, /* maxImgSide */ 1);
      if (result.getResultCode() == 0) {
        sourceHandle = result.getHandle();
        resultCode = ResultCode.OK;
      } else {
        // Maps native result codes: this code to capability not supported, -7 to a missing model
        // file, and any other nonzero code to an invalid model.
        if (result.getResultCode() == -2067857410) {
          resultCode = ResultCode.STID_E_CAPABILITY_NOT_SUPPORTED;
        } else if (result.getResultCode() == -7) {
          resultCode = ResultCode.STID_E_MODEL_FILE_NOT_FOUND;
        } else {
          resultCode = ResultCode.STID_E_MODEL_INVALID;
        }
      }
    }
    if (resultCode != ResultCode.OK) {
      onIdCardScanListener.onError(resultCode);
    }
  }

  @Override
  public final void onError(ResultCode errorCode) {
    if (onIdCardScanListener != null) {
      onIdCardScanListener.onError(errorCode);
    }
    super.onError(errorCode);
  }

  @Override
  public final void onSuccess(IdCardResult idCardResult) {
    // Each side is classified only when its image bytes are present; a side without them keeps its
    // existing source value.
    if (idCardResult.firstImage != null) {
      final int sourceCode =
          getCardSource(
              sourceHandle,
              idCardResult.firstImage,
              idCardResult.firstWidth,
              idCardResult.firstHeight);
      idCardResult.firstSource = sourceFromCode(sourceCode);
    }
    if (idCardResult.secondImage != null) {
      final int sourceCode =
          getCardSource(
              sourceHandle,
              idCardResult.secondImage,
              idCardResult.secondWidth,
              idCardResult.secondHeight);
      idCardResult.secondSource = sourceFromCode(sourceCode);
    }
    if (onIdCardScanListener != null) {
      onIdCardScanListener.onSuccess(new IdCardInfo(idCardResult));
    }
  }

  private static IdCardSource sourceFromCode(int code) {
    final IdCardSource source;
    // Codes 0 to 4 map to fixed sources; anything else, e.g. -1, gives UNKNOWN.
    switch (code) {
      case 0:
        source = IdCardSource.NORMAL;
        break;
      case 1:
        source = IdCardSource.OTHER;
        break;
      case 2:
        source = IdCardSource.PHOTOCOPY;
        break;
      case 3:
        source = IdCardSource.PS;
        break;
      case 4:
        source = IdCardSource.REVERSION;
        break;
      default:
        source = IdCardSource.UNKNOWN;
    }
    return source;
  }

  @Override
  public final void onOneSideSuccess(IdCardResult idCardResult) {
    if (onIdCardScanListener != null) {
      onIdCardScanListener.onOneSideSuccess(new IdCardInfo(idCardResult));
    }
  }

  @Override
  public void release() {
    // The base is released first; the handle is nulled after destroying so a second release does
    // not free it again.
    super.release();
    if (sourceHandle != null) {
      destroySourceHandle(sourceHandle);
      sourceHandle = null;
    }
    if (onIdCardScanListener != null) {
      onIdCardScanListener = null;
    }
  }

  public void startScan() {
    start();
  }

  public void stopScan() {
    // Only clears the scanning flag; the native handle and listener are kept for a later
    // startScan.
    scanning = false;
  }

  @Override
  public void setScanOptions(
      @ScanMode int scanMode, @ScanSide int scanSide, @KeyRequires int keyRequires) {
    super.setScanOptions(scanMode, scanSide, keyRequires);
  }

  @Override
  public void setTimeout(@IntRange(from = 0) long millis) {
    super.setTimeout(millis);
  }

  @Override
  public void setProgress(@IntRange(from = 0, to = 100) int progress) {
    super.setProgress(progress);
  }
}
