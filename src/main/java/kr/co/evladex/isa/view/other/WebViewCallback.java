/*
 * Two callbacks, one taking product data as a String, one with no argument; both may throw
 * reflective invocation exceptions.
 */
package kr.co.evladex.isa.view.other;

import java.lang.reflect.InvocationTargetException;

/**
 * 웹뷰에서 넘어오는 data를 처리하기 위해 호출
 */
public interface WebViewCallback {
	public void mobIsaProdInsert(String prodData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    public void mobIsaGoNewAccount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
