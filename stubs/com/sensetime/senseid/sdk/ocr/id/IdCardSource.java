// Stand-in for SenseTime's id.IdCardSource (OCR SDK, not served): what an ID card image shows.
package com.sensetime.senseid.sdk.ocr.id;

public enum IdCardSource { UNKNOWN, NORMAL, PHOTOCOPY, REVERSION }
