/*
 * Declares the callbacks for an ID OCR flow: success, failure, and a tap made without recognition.
 */
package com.fenvetix.ocr;

public interface OCRResultInterface {
    public interface IDOCRInterface {
        public void IDOcrOnSuccess();

        public void IDOcrOnFailed();

        public void onTapNoRecog();
    }
}
