/*
 * Tab bar parameter type that adds nothing to its parent.
 */
package privovik.sui;

import privovik.lui.LLUITabBarParam;

public class SUITabBarParam extends LLUITabBarParam {
	
}
