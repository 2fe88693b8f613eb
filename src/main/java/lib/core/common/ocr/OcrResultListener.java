package lib.core.common.ocr;

/**
 * Written for the missing OCR result listener: OCRModule hands one to the OCR screen, which answers with the
 * picture's resLocal:// path.
 */
public interface OcrResultListener {
    void onResult(String result);
}
