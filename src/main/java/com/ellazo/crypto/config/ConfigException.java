/*
 * Checked exception for configuration failures that carries a code next to the message. getMessage
 * returns the stored text, so an instance built from a cause alone reports "" and not the cause's
 * message.
 */
package com.ellazo.crypto.config;

import com.stealien.const_;

public class ConfigException extends Exception {
	
	/**
	 * The message-only constructor keeps this default code; the cause-taking constructors without
	 * a code set "".
	 */
	private String code = const_.S2(3671);
	private String message;
	
	public ConfigException(String msg) {
		super(msg);
		this.message = msg;
	}
	
	public ConfigException(String code, String msg){
		super(msg);
		this.code = code;
		this.message = msg;	
	}

	public ConfigException(String code, String msg, Throwable cause){
		super(msg, cause);
		this.code = code;
		this.message = msg;		
	}
	
	public ConfigException(String msg, Throwable cause){
		super(msg, cause);
		code = "";
		this.message = msg;
	}
	
	public ConfigException(Throwable cause){
		super(cause);
		code = "";
		message = "";
	}	
	
	public String getCode(){
		
		return code;
	}	

	@Override
	public String getMessage(){
		
		return message;
	}
	
}
