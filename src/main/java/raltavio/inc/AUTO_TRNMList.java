/*
 * Defines a fixed set of integer codes and a parallel String array under one class, with no
 * methods and no instance state. The int constants are public compile-time constants, so the
 * compiler copies their values into every class that reads them, and a changed value only takes
 * effect in callers once they are recompiled. Each value from 0 through 108 is used exactly once,
 * so the codes are distinct and could serve as indexes into a table of 109 slots.
 */
package raltavio.inc;

/**
 * Holds only static members, so the implicit public constructor creates an object that carries no
 * data; the values are meant to be read through the class name.
 */
public class AUTO_TRNMList {


	/**
	 * The numbering starts at zero, which matches Java's zero-based array indexing.
	 */
	public static final int PIBOFIDJ		= 0 	;

	public static final int PIBOFGRP		= 1 	;
	public static final int PIBOFEDW		= 2 	;
	public static final int PIBOFIDF		= 19	;
	public static final int PIBOPING		= 20	;
	public static final int PIBOENCA		= 21	;
	public static final int PIIOMTSL		= 22	;
	public static final int PIBOMENC		= 23	;
	public static final int PIBOAPCL		= 24	;
	public static final int PIIO1607		= 25	;
	public static final int PIIO3794		= 26	;
	public static final int PIIO3795		= 27	;
	public static final int PIIO3796		= 28	;
	public static final int PIDO0660		= 29	;
	/**
	 * The declaration order does not follow numeric order, so the position of a line in this file
	 * says nothing about its value; check the numbers directly before assuming a range or a gap.
	 */
	public static final int RTACTION		= 8		;
	public static final int RTIMECLS		= 5		;
	public static final int PIBOWING		= 9		;
	public static final int PIHOWING		= 93		;

	/**
	 * Because each value is already taken, a new constant must use 109 or above; reusing an
	 * existing number would make two names equal and would break any switch statement that uses
	 * both as case labels.
	 */
	public static final int PIBOENCP		= 82		;
	public static final int PIBOENCC		= 81		;
	public static final int PIBOENCN		= 99		;
	public static final int PIBOENCD		= 92		;
	public static final int PIBOMENK		= 80		;
	public static final int PIBOTICK		= 31	;

	public static final int PIIOMTSC		= 18	;
	public static final int PIIOMTL2		= 30	;
	public static final int PIBOHWNG		= 10	;
	public static final int PIBOSWNG		= 11	;

	public static final int PICOKD05		= 55		;
	public static final int PIBOFWNG		= 37		;
	public static final int PIBOEWNG		= 66		;
	public static final int PIHOEWNG		= 94		;

	public static final int PIBOWNGJ	 	= 12	;
	public static final int PIHOOTPA	 	= 13	;
	public static final int PIHO0707	 	= 14	;
	public static final int PIHOFNWS	 	= 15	;
	public static final int PISODBOP	 	= 16	;
	public static final int PISOGLDB	 	= 48	;
	public static final int PISOSCOP	 	= 17	;


	public static final int PIHOFIDW	 	= 7	;
	public static final int PIHOLTXU	 	= 6	;
	public static final int PIHOFIDX	 	= 3	;
	public static final int PIIOINTJ	 	= 4	;
	public static final int PIIOINTK	 	= 38	;
	public static final int PIIOINTM	 	= 39	;
	public static final int PIBO0346	 	= 40	;
	public static final int PIDOFDBR	 	= 41	;
	public static final int PIBOAP11	 	= 42	;

	public static final int FIBOAPCL	 	= 34	;
	public static final int FIBOENCA	 	= 32	;
	public static final int FIBOWENC	 	= 33	;
	public static final int FIBOPING	 	= 35	;
	public static final int BO150001	 	= 36	;


	public static final int PICOKD07	 	= 56		;
	public static final int PIIOMAPP	 	= 58		;
	public static final int PIIO4250	 	= 59		;
	public static final int PIHOMCBK	 	= 60		;
	public static final int PCFOFIDF	 	= 61		;
	public static final int PCFOFGRP	 	= 62		;
	public static final int PICO3361	 	= 44		;
	public static final int PICO3362	 	= 45		;
	public static final int PICO3363	 	= 46		;
	public static final int PICO3366	 	= 47		;
	public static final int PIHOSRCH	 	= 50		;
	public static final int PISOGLSC	 	= 49		;
	public static final int PIBOSRCH	 	= 51		;
	public static final int PIDBINTK	 	= 52		;
	public static final int PIDBINTM	 	= 53		;
	public static final int PIBO0161	 	= 54		;
	public static final int PIBO0707	 	= 57		;
	public static final int PISISMSI	 	= 43		;

	public static final int PICO3367	 	= 63		;
	public static final int PICO3368	 	= 64		;
	public static final int PIIOLANP	 	= 65		;

	public static final int PIIO3716	 	= 69		;
	public static final int PIHOMPCF	 	= 68		;
	public static final int PIBOCPUP	 	= 67		;

	public static final int PIHOPSET	 	= 70		;
	public static final int PIDBISSV	 	= 71		;

	public static final int PIHONVLG	 	= 79		;
	public static final int PICO3373	 	= 74		;
	public static final int PICO3372	 	= 73		;
	public static final int PICO3371	 	= 72		;
	public static final int PICO3374	 	= 75		;
	public static final int PIHOLSTC	 	= 76		;
	public static final int PICO3384	 	= 77		;
	public static final int PICO7B11	 	= 78		;
	public static final int PIIO3779	 	= 83		;
	public static final int PIIO3800	 	= 84		;
	public static final int PIIO4131	 	= 85		;
	public static final int PIIOSCPI	 	= 86		;
	public static final int PIIOSCPV	 	= 87		;
	public static final int PIIO2CHE	 	= 88		;
	public static final int PIIOSMSX	 	= 89		;
	public static final int PIIO4111	 	= 90		;
	public static final int PIIO3774	 	= 91		;
	public static final int PIIOCCIT	 	= 95		;
	public static final int PIIOLGTC	 	= 97		;
	public static final int PIIO3778	 	= 96		;
	public static final int PIIOLGT2	 	= 98		;
	public static final int PIIOSCPS	 	= 100		;
	public static final int PIIO2CHS	 	= 101		;
	public static final int PIIO3815	 	= 102		;
	public static final int PIIOLGTS	 	= 103		;
	public static final int PIIOLGTV	 	= 104		;
	public static final int PIHO3751	 	= 105		;
	public static final int PIIO4122	 	= 106		;
	public static final int PIIOPSWD	 	= 107		;
	/**
	 * This is the largest value in the set, so a table indexed by these codes needs length 109 to
	 * reach it.
	 */
	public static final int PIHO3703	 	= 108		;

	/**
	 * The array is declared with an empty initializer, so its length is zero and reading any
	 * index, including one of the codes above, throws ArrayIndexOutOfBoundsException; final fixes
	 * the reference, but the array's elements could still be reassigned.
	 */
	public static final String[]	g_szTRNMs	= {
	};
}
