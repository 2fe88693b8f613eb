/*
 * An Android RelativeLayout subclass that can be inflated from XML through its two-argument
 * constructor and offers setters and getters for keyboard settings. Each of those methods is
 * written as throw null, which in Java throws a NullPointerException, so every such call fails and
 * no getter returns a value.
 */
package cn.zalreria.iprotect.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CPayEditText extends RelativeLayout {

    /**
     * Used by XML inflation; passes defStyle 0, so no default style attribute is applied.
     */
    public CPayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPayEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	public void setDictionaryFilter(String filter) {
		throw null;
	}
	public void setAccepts(String Accepts) {	// 密码键盘可用字符过滤.
		throw null;
	}
	public void setContentType(int index) {	// 密文类型
		throw null;
	}
	public void setAlgorithmCode(String Alg) {	// 算法描述
		throw null;
	}
	public void setHashRandom(String HashRandom) {	// 哈希计算随机数
		throw null;
	}
	public void setChallengeCode(byte[] challengeCode) {	// 指定密钥挑战码
		throw null;
	}
	public void setMode(short mode) {	// 密码键盘模式
		throw null;
	}
	public void setMinLength(short len) {	// 最小可输入长度
		throw null;
	}
	public void setMaxLength(short len) {	// 最大可输入长度
		throw null;
	}
	public void setCalcFactor(String Factor) {	// 设置计算因子
		throw null;
	}
	public void setFinishMode(short mode) {	// 完成模式
		throw null;
	}
	
	public String getMeasureValue() {	// 密码键盘度量因子
		throw null;
	}
	public char getComplexDegree() {	// 密码强度信息
		throw null;
	}	
	public byte[] getEncryptedPinCode() {	// 二进制格式的密文
		throw null;
	}
	
	
	public void setSoftkbdMode(short kbdmode) {	// 键盘方向
    	throw null;
    }
    public void setSoftkbdStype(short kbdstyle) {	// 键盘样式
        throw null;
    }
    public void setSoftkbdType(short kbdtype) {	// 键盘类型
        throw null;
    }

	public short getLength() { throw null;}	// 密码长度

	
    public long getVersion() {	// 获取版本
		throw null;
	}
    
    public String getReceiverAction() {	// 获取Broadcast
		throw null;
    }
}
