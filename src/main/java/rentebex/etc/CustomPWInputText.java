package rentebex.etc;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character with transChar. The no-argument constructor keeps the default U+25CF.
 */
public class CustomPWInputText extends PasswordTransformationMethod{
	
	private char transChar = 0x25CF;

	public CustomPWInputText(char transChar){
		this.transChar = transChar;
	}
	
	public CustomPWInputText(){
		
	}
	
	public CharSequence getTransformation (CharSequence source, View view){
		return new PasswordCharSequence(source);
	}
	
	class PasswordCharSequence implements CharSequence{
		private CharSequence source;
		
		public PasswordCharSequence(CharSequence source){
			this.source = source;
		}

		@Override
		public char charAt(int index) {
			// Every position shows the mask. The length still follows the source, so the shown
			// length matches the typed text.
			return transChar; 
		}

		@Override
		public int length() {
			if(source ==null){
				return 0;
			}
			return source.length();
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			return source.subSequence(start, end);
		}
	}
}
