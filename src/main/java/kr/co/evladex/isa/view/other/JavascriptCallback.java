package kr.co.evladex.isa.view.other;

/**
 * JavaScript에서 넘어오는 data를 처리하기 위해 호출
 */
public interface JavascriptCallback {
	void setKey(String key);
}
