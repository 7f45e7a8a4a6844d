/*
 * Each of the three callbacks may throw the checked exceptions of reflective invocation, so
 * implementations can call methods reflectively without wrapping failures.
 */
package kr.co.evladex.isa.view.other;

import java.lang.reflect.InvocationTargetException;

/**
 * 웹뷰에서 계좌이체와 상품가입 관련해 넘어오는 data를 처리하기 위해 호출
 */
public interface WebViewAccountTransCallback {
	void mobIsaMoveAccountTrans() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	void mobIsaMoveSangpumGaip() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	void mobIsaTranInsert(String transData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
