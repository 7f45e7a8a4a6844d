/*
 * Four callbacks that each take one String: a height, an openurl, a connectid and postdata. All of
 * them may throw the checked exceptions of reflective invocation.
 */
package kr.co.evladex.isa.view.other;

import java.lang.reflect.InvocationTargetException;

/**
 * 웹뷰에서 보안키패드를 사용할 경우 값을 넘겨 받기위해 호출
 */
public interface WebViewKeypadCallback {
	public void resizeWebview(String height) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	public void registerComplete(String openurl) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	public void mobIsaDocSubmit(String connectid) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	public void mobIsaDocOffline(String postdata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
