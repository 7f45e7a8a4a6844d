package privovik.sui;

import privovik.lui.LLUIScrollTableParam;

/**
 * <div hide=true>
 * 설명 : Table 설정정보
 * </div>
 * */
public class SUIScrollTableParam extends LLUIScrollTableParam {

}
