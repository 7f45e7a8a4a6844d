/*
 * Holds one bank account's details in public String fields, each starting as an empty string
 * rather than null.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

public class AccInfo {
	
	public String bankName = new String();
	public String bankCode = new String();
	public String bankAccount = new String();
	public String AccountName = new String();
	public String AccountNickName = new String();
	public String date = new String();
	public String FullAccountNumber = new String();	
}
