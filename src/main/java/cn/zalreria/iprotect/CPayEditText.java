/*
 * A RelativeLayout that exposes setters for input rules (finish mode, length limits, accepted
 * characters, challenge and algorithm codes, soft keyboard options, content type) and getters for
 * the entered value, its strength grade, length, version and encrypted PIN. As written, every one
 * of those setters and getters throws NullPointerException, so only the two constructors complete
 * normally, and they hand their arguments straight to RelativeLayout.
 */
package cn.zalreria.iprotect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CPayEditText extends RelativeLayout {

    //region Configuration
    public void setFinishMode(short finishMode) {
        throw new NullPointerException();
    }

    public void setHashRandom(String hashRandom) {
        throw new NullPointerException();
    }

    public void setMode(short mode) {
        throw new NullPointerException();
    }

    public void setMaxLength(short maxLength) {
        throw new NullPointerException();
    }

    public void setMinLength(short minLength) {
        throw new NullPointerException();
    }

    public void setAccepts(String accepts) {
        throw new NullPointerException();
    }

    public void setChallengeCode(byte[] encryptCode) {
        throw new NullPointerException();
    }

    public void setAlgorithmCode(String algorithmCode) {
        throw new NullPointerException();
    }
    //endregion

    public void setSoftkbdMode(short softkbdMode) {
        throw new NullPointerException();
    }

    public void setSoftkbdStype(short softkbdStype) {
        throw new NullPointerException();
    }

    public void setSoftkbdType(short softkbdType) {
        throw new NullPointerException();
    }

    public void setContentType(short contentType) {
        throw new NullPointerException();
    }

    public void setCalcFactor(String calcFactor) {
        throw new NullPointerException();
    }

    public void setDictionaryFilter(String dictionaryFilter) {
        throw new NullPointerException();
    }


    //region data
    public String getMeasureValue() {
        throw new NullPointerException();
    }

    public char getComplexDegree() {
        throw new NullPointerException();
    }

    public short getLength() {
        throw new NullPointerException();

    }

    public long getVersion() {
        throw new NullPointerException();

    }

    public byte[] getEncryptedPinCode() {
        throw new NullPointerException();

    }
    //endregion

    public CPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Same as the two-argument form, with the default style attribute forwarded too; the instance
     * holds no state of its own to set up.
     */
    public CPayEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
