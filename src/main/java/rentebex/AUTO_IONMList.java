/*
 * Holds a fixed table of String constants, each produced once when the class is initialized, by a
 * call to one of the StringDecryptor.decryptBytesA through decryptBytesL helpers with literal int
 * arguments and a freshly allocated empty byte array. The class declares no methods, so other code
 * reads the public static fields directly. The first access to any field initializes the whole
 * class and runs every call in the order written. A failure in any one call therefore makes all
 * fields unusable. Because the initializers are method calls, the fields are not compile-time
 * constants and are resolved at run time rather than copied into callers.
 */
package rentebex;

import unnamed.StringDecryptor;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * state, because all content lives in the static fields below.
 */
public class AUTO_IONMList
{
  /**
   * The decryptor variants differ in parameter order. decryptBytesC takes two ints and then the
   * byte array, decryptBytesI puts the array second, and decryptBytesA puts it first. A new entry
   * must match the exact signature of the variant it calls. Each call receives its own new
   * byte[0], so no two fields share an array.
   */
  public static final String IONM_SYSTEM_LOGIN_MTSC = StringDecryptor.decryptBytesC(-1021070344, -378211641, new byte[0]);

  /**
   * Static initializers run top to bottom, so this call starts only after the one above has
   * returned. An initializer that read an earlier field would see its computed value. One that
   * read a later field would still see null, so any new field that depends on another must be
   * declared after it.
   */
  public static final String IONM_SYSTEM_LOGIN_LTXU = StringDecryptor.decryptBytesI(-857717700, new byte[0], 1055434582, -892578937, -1007135483);

  public static final String IONM_SYSTEM_LOGIN_LSTC = StringDecryptor.decryptBytesB(-654868489, new byte[0], 1514582589);

  /**
   * The value is computed at run time, so it cannot serve as a case label in a switch statement or
   * as an annotation attribute. Nothing here interns the result, so compare it with equals rather
   * than ==.
   */
  public static final String IONM_SYSTEM_LOGIN_SUSU_NG = StringDecryptor.decryptBytesK(-1421642940, -453350996, 2117472377, new byte[0], 896795094);

  public static final String IONM_SYSTEM_LOGIN_MTSL_CHECK = StringDecryptor.decryptBytesG(525473532, -385329732, -803182454, new byte[0]);

  public static final String IONM_SYSTEM_LOGIN_MTSL_INPUT = StringDecryptor.decryptBytesJ(-2115531668, -1914047632, new byte[0], -664356951, -1221466763);

  /**
   * IONM_SYSTEM_CERT_ENCA and the next field both call decryptBytesL with different literal
   * arguments. For this variant the byte array is always the last parameter, after four ints.
   */
  public static final String IONM_SYSTEM_CERT_ENCA = StringDecryptor.decryptBytesL(1415205911, 875692085, -449176503, -596142849, new byte[0]);

  public static final String IONM_SYSTEM_CERT_APCL = StringDecryptor.decryptBytesL(1518886575, 1170782736, 934800382, -695603243, new byte[0]);

  public static final String IONM_SYSTEM_ACCOUNT_MENC = StringDecryptor.decryptBytesI(-435939229, new byte[0], 1369169687, 1820308432, -862426884);

  public static final String IONM_SYSTEM_ACCOUNT_CHECKPW_NG = StringDecryptor.decryptBytesI(-1462379911, new byte[0], 716405169, 969120075, 1510261801);

  public static final String IONM_SYSTEM_APP_WIBEONJO = StringDecryptor.decryptBytesC(419467088, 1005038344, new byte[0]);

  public static final String IONM_SYSTEM_MULTILOGIN = StringDecryptor.decryptBytesJ(-510493194, -1711643880, new byte[0], -161393210, -181405636);

  public static final String IONM_SYSTEM_MULTILOGIN_BLOCK = StringDecryptor.decryptBytesF(915681790, -451623889, new byte[0], 1530877578);

  /**
   * Like every field here, this one is final and is assigned exactly once during class
   * initialization. Since String is immutable, no caller can alter the shared value.
   */
  public static final String IONM_SYSTEM_CHECK_CRC = StringDecryptor.decryptBytesH(new byte[0], -1346297682, -2010314968, -789453424, 677984199);

  public static final String IONM_SYSTEM_CERT_ENCN = StringDecryptor.decryptBytesD(new byte[0], 1572673330, 780978858, 349947934);

  /**
   * This IONM_JOB_ field sits among the IONM_SYSTEM_ entries rather than with the other
   * IONM_JOB_CHULGEUM_ names further down. Its position only decides when its call runs during
   * initialization, not how callers reach it.
   */
  public static final String IONM_JOB_CHULGEUM_OTP_INPUT_NG_E2E = StringDecryptor.decryptBytesE(-299562989, new byte[0], -902149141, 483772308);

  /**
   * IONM_CERT_ISSUE_ENCC_2950 and IONM_CERT_ISSUE_ENCC_2957 are separate fields with separate
   * decryptor calls and different arguments. The numeric suffix is part of the identifier only and
   * is never passed to the decryptor.
   */
  public static final String IONM_CERT_ISSUE_ENCC_2950 = StringDecryptor.decryptBytesG(1227117236, -43639250, 821984104, new byte[0]);

  public static final String IONM_CERT_ISSUE_ENCP = StringDecryptor.decryptBytesC(-861120180, -129499029, new byte[0]);

  public static final String IONM_CERT_ISSUE_3779 = StringDecryptor.decryptBytesC(774124067, -367752770, new byte[0]);

  public static final String IONM_CERT_ISSUE_3800 = StringDecryptor.decryptBytesJ(-237566481, 592864622, new byte[0], -58473920, 1441711101);

  public static final String IONM_CERT_ISSUE_4131 = StringDecryptor.decryptBytesE(-1160763053, new byte[0], 712563772, -736668342);

  public static final String IONM_CERT_ISSUE_SCPI = StringDecryptor.decryptBytesL(-800933463, -426344070, 1951492582, -2126518176, new byte[0]);

  public static final String IONM_CERT_ISSUE_SCPV = StringDecryptor.decryptBytesE(2138353534, new byte[0], -1277356791, -2099166430);

  public static final String IONM_CERT_ISSUE_2CHE = StringDecryptor.decryptBytesF(2105314606, 860507710, new byte[0], -864534507);

  public static final String IONM_CERT_ISSUE_SMSX = StringDecryptor.decryptBytesC(1727624888, 815389051, new byte[0]);

  public static final String IONM_CERT_ISSUE_4111 = StringDecryptor.decryptBytesF(-1093703888, 534012850, new byte[0], 150740080);

  public static final String IONM_CERT_ISSUE_3774 = StringDecryptor.decryptBytesB(-1909504101, new byte[0], 438111106);

  public static final String IONM_CERT_ISSUE_MENK = StringDecryptor.decryptBytesF(-746198097, -895488538, new byte[0], 819358719);

  public static final String IONM_CERT_ISSUE_ENCC_2957 = StringDecryptor.decryptBytesK(-1603407178, 370693398, 1974638168, new byte[0], -1899288163);

  public static final String IONM_CERT_ISSUE_BANK_SEARCH = StringDecryptor.decryptBytesI(902081839, new byte[0], -1094457804, -1425176650, 716163347);

  /**
   * IONM_CERT_REGISTE_ENCD is spelled as it stands, and every reference elsewhere must use this
   * exact identifier. Renaming it would break every caller that reads it.
   */
  public static final String IONM_CERT_REGISTE_ENCD = StringDecryptor.decryptBytesB(149423898, new byte[0], 488961558);

  public static final String IONM_CERT_ISSUE_3778 = StringDecryptor.decryptBytesA(new byte[0], 1036064515, 554920979);

  public static final String IONM_CERT_ISSUE_LGTC_REQUEST = StringDecryptor.decryptBytesG(-1469158430, 1099208190, -1343611506, new byte[0]);

  public static final String IONM_CERT_ISSUE_LGTC_CONFIRM = StringDecryptor.decryptBytesD(new byte[0], -1208597588, 441723275, 310182275);

  /**
   * The two IONM_ISA_WRAP_ACCOUNT_ fields appear here, apart from the larger IONM_ISA_WRAP_ block
   * further down. Grouping in this class is only textual, because each field is looked up by its
   * full name.
   */
  public static final String IONM_ISA_WRAP_ACCOUNT_RESULT = StringDecryptor.decryptBytesF(605450693, -796618144, new byte[0], 517013977);

  public static final String IONM_ISA_WRAP_ACCOUNT_MOVE = StringDecryptor.decryptBytesG(-821334017, -796769881, 1833415948, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_POSSIBLEPRICE_CHECK_NG = StringDecryptor.decryptBytesF(2108307108, -1655298831, new byte[0], 1196911882);

  public static final String IONM_JOB_CHULGEUM_IPGEUMCOMPANY_SELECT_NG = StringDecryptor.decryptBytesC(-688701438, 1830206825, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_FAVORITEACCOUNT_CHECK_NG = StringDecryptor.decryptBytesL(1123184997, -506216407, -1393101236, -1843502704, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_RECENTACCOUNT_CHECK_NG = StringDecryptor.decryptBytesE(-1000598286, new byte[0], 264728216, 1993644234);

  public static final String IONM_JOB_CHULGEUM_LINKBANK_CHECK_NG = StringDecryptor.decryptBytesB(-962678204, new byte[0], -707384829);

  public static final String IONM_JOB_CHULGEUM_SEQ1_SUSURYO_CHECK_NG = StringDecryptor.decryptBytesH(new byte[0], -360621806, 1960513170, 1801706798, 715694023);

  public static final String IONM_JOB_CHULGEUM_SEQ2_MAECHE_CHECK_NG = StringDecryptor.decryptBytesI(-724806745, new byte[0], -1163572966, 976200270, -272072799);

  /**
   * IONM_JOB_CHULGEUM_SEQ3_CHULGEUM_CONFIRM_NG and its _E2E counterpart below use different
   * decryptor variants and arguments. Nothing in this class links one to the other, so callers
   * must pick the field they need explicitly. The same holds for the OTP_INPUT_NG and
   * MOBILEOTP_INPUT_NG pairs.
   */
  public static final String IONM_JOB_CHULGEUM_SEQ3_CHULGEUM_CONFIRM_NG = StringDecryptor.decryptBytesC(-1027974693, 872915823, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_SEQ3_CHULGEUM_CONFIRM_NG_E2E = StringDecryptor.decryptBytesL(1358144074, 1164704906, -667631909, 1691866782, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_KIWOOMSEQ1_MAECHE_CHECK = StringDecryptor.decryptBytesK(-182656897, 752025343, -1642222243, new byte[0], 199194600);

  public static final String IONM_JOB_CHULGEUM_KIWOOMSEQ2_CHULGEUM_CHECK = StringDecryptor.decryptBytesH(new byte[0], 485451365, -541207593, -814844593, -525350221);

  public static final String IONM_JOB_CHULGEUM_OTP_INPUT_NG = StringDecryptor.decryptBytesF(-1597705210, -1646477695, new byte[0], 562524955);

  public static final String IONM_JOB_CHULGEUM_SECURITYNUM_INPUT_NG = StringDecryptor.decryptBytesA(new byte[0], 1889172781, -1789303035);

  public static final String IONM_JOB_CHULGEUM_PINNUMBER_NG = StringDecryptor.decryptBytesA(new byte[0], 1618792327, -516282580);

  public static final String IONM_JOB_CHULGEUM_SMARTOTP_GEORAEINFO_SEND = StringDecryptor.decryptBytesL(343610993, 2095679079, 187815702, 995453802, new byte[0]);

  public static final String IONM_JOB_CHULGEUM_SMARTOTP_GEORAE_CONFIRM = StringDecryptor.decryptBytesI(-987111121, new byte[0], -1631536896, -1979759887, -155241590);

  public static final String IONM_JOB_IPGEUM_ACCOUNT_CHECK_NG = StringDecryptor.decryptBytesF(-1913806053, 1542131674, new byte[0], 16335001);

  public static final String IONM_JOB_IPGEUM_JANGO_CHECK_NG = StringDecryptor.decryptBytesI(-96987643, new byte[0], 634478234, 1007710372, -653975261);

  /**
   * The name carries CONRIRM as written, so references must match that spelling exactly.
   * Correcting it in one place without updating the callers would stop them compiling.
   */
  public static final String IONM_JOB_IPGEUM_TRANSFER_CONRIRM_NG = StringDecryptor.decryptBytesJ(2067826607, 1876456060, new byte[0], 778100684, 1681464210);

  public static final String IONM_JOB_IPGEUM_TRANSFERRESULT_CHECK_NG = StringDecryptor.decryptBytesB(-1457323283, new byte[0], 249254991);

  public static final String IONM_JOB_JIJEONGGYEJWA_CHANGE = StringDecryptor.decryptBytesD(new byte[0], -1619072819, -435254036, 1118062026);

  public static final String IONM_JOB_JIJEONGGYEJWA_CHECK = StringDecryptor.decryptBytesF(1988634012, 1772230924, new byte[0], -1897747540);

  public static final String IONM_JOB_CHULGEUM_YETAKGEUM_CHECK = StringDecryptor.decryptBytesG(351434775, 989085751, -1387807660, new byte[0]);

  public static final String IONM_JOB_FAVORITE_BANK_SELECT = StringDecryptor.decryptBytesE(-1279628833, new byte[0], 1841436057, 259113464);

  public static final String IONM_JOB_FAVORITE_ACCOUNTNAME_CHECK = StringDecryptor.decryptBytesC(1412957687, -1758053409, new byte[0]);

  public static final String IONM_JOB_FAVORITE_RECENTACCOUNT_CHECK = StringDecryptor.decryptBytesI(-592455227, new byte[0], -182147450, 1089444256, 282984786);

  public static final String IONM_JOB_FAVORITE_ACCOUNT_CHANGE = StringDecryptor.decryptBytesG(-1190569254, -111517413, 1229395496, new byte[0]);

  public static final String IONM_JOB_FAVORITE_ACCOUNT_CHECK = StringDecryptor.decryptBytesI(-803264080, new byte[0], 1919246115, 1972939711, 1104221064);

  public static final String IONM_JOB_CHULGEUM_MOBILEOTP_GEORAEINFO_SEND = StringDecryptor.decryptBytesF(-775371434, -206513255, new byte[0], 1949050695);

  public static final String IONM_JOB_CHULGEUM_MOBILEOTP_GEORAE_CONFIRM = StringDecryptor.decryptBytesE(934470549, new byte[0], -525044826, -1347954445);

  /**
   * IONM_JOB_CHULGEUM_MOBILEOTP_GEORAE_CONFIRM_ENC is a distinct field from the GEORAE_CONFIRM
   * entry above, with its own call and arguments. The _ENC suffix changes only the identifier in
   * this class.
   */
  public static final String IONM_JOB_CHULGEUM_MOBILEOTP_GEORAE_CONFIRM_ENC = StringDecryptor.decryptBytesF(-1794997073, 1294083815, new byte[0], 1959070103);

  public static final String IONM_JOB_CHULGEUM_MOBILEOTP_INPUT_NG = StringDecryptor.decryptBytesK(679338591, 1767220309, 1912479640, new byte[0], 1688929941);

  public static final String IONM_JOB_CHULGEUM_MOBILEOTP_INPUT_NG_E2E = StringDecryptor.decryptBytesI(183154688, new byte[0], 603093766, -108837389, -771186850);

  /**
   * This is the last IONM_JOB_ entry. The IONM_ISA_WRAP_ run that follows is initialized after it,
   * in the same single pass.
   */
  public static final String IONM_JOB_WRAP_YESUGEUM = StringDecryptor.decryptBytesB(-1562092748, new byte[0], -506003048);

  public static final String IONM_ISA_WRAP_GYEYAK_JOHOI = StringDecryptor.decryptBytesA(new byte[0], -1210985867, 1102514569);

  public static final String IONM_ISA_WRAP_JANGOSANGSE_JOHOI = StringDecryptor.decryptBytesE(1749483875, new byte[0], -143897430, 1462001048);

  public static final String IONM_ISA_WRAP_GEORAENAEYEOK_JOHOI = StringDecryptor.decryptBytesC(-811571287, -2139255300, new byte[0]);

  public static final String IONM_ISA_WRAP_YEONHAPNAPIPHANDO_JOHOI = StringDecryptor.decryptBytesD(new byte[0], -1629926646, 160201906, -969956387);

  public static final String IONM_ISA_WRAP_YEONHAPNAPIPHANDO_SUJEONG = StringDecryptor.decryptBytesK(-519552187, 1381202490, -633096464, new byte[0], -167926572);

  public static final String IONM_ISA_WRAP_GYEYAKJEONGBO_JOHOI = StringDecryptor.decryptBytesK(-518206076, 838755312, -1164690585, new byte[0], -1992870019);

  public static final String IONM_ISA_WRAP_GYEYAKJEONGBO_SUJEONG = StringDecryptor.decryptBytesC(-1308213553, 1034342446, new byte[0]);

  public static final String IONM_ISA_WRAP_GYEJWAJANGO_JOHOI = StringDecryptor.decryptBytesJ(-198606203, 1359275042, new byte[0], 633652056, 576754353);

  public static final String IONM_ISA_WRAP_GYEJWAJANGOSANGSE_JOHOI = StringDecryptor.decryptBytesJ(587021499, -744918331, new byte[0], -1219995729, -1945741482);

  public static final String IONM_ISA_WRAP_GYEJWACHULGEUMYESANG_JOHOI = StringDecryptor.decryptBytesD(new byte[0], 45701152, -1966786573, 273421323);

  public static final String IONM_ISA_WRAP_GYEJWACHULGEUM_SINCHUNG = StringDecryptor.decryptBytesJ(215643187, 1770976321, new byte[0], -6398196, -102865448);

  public static final String IONM_ISA_WRAP_GYEJWACHULGEUMLIST_JOHOI = StringDecryptor.decryptBytesK(706981719, 632462846, 1487054455, new byte[0], 214136808);

  public static final String IONM_ISA_WRAP_GYEJWACHULGEUM_CANCEL = StringDecryptor.decryptBytesJ(359923375, -1112616111, new byte[0], 21582881, -2139209098);

  public static final String IONM_ISA_WRAP_GYEJWACHULGEUM_MAECHE_CHECK = StringDecryptor.decryptBytesD(new byte[0], -638590658, 31916968, -1272956811);

  /**
   * A second run of IONM_CERT_ISSUE_ fields begins here, separate from the block above. Field
   * names in a class must be unique, so reusing a name from either block would not compile.
   */
  public static final String IONM_CERT_ISSUE_SCPS = StringDecryptor.decryptBytesK(126335442, -563315583, 936913133, new byte[0], -225169013);

  public static final String IONM_CERT_ISSUE_2CHS = StringDecryptor.decryptBytesB(-1008536054, new byte[0], 1322161776);

  public static final String IONM_CERT_ISSUE_3816 = StringDecryptor.decryptBytesG(-880815857, -356081401, -625228577, new byte[0]);

  public static final String IONM_CERT_ISSUE_LGTS_REQUEST = StringDecryptor.decryptBytesC(1769795740, -2086974213, new byte[0]);

  public static final String IONM_CERT_ISSUE_LGTS_CONFIRM = StringDecryptor.decryptBytesD(new byte[0], 1160935755, 159794976, 211127993);

  public static final String IONM_CERT_ISSUE_3751 = StringDecryptor.decryptBytesD(new byte[0], 2071535908, 222483330, 882326585);

  /**
   * The IONM_MOBILE_CERT_ fields use three different decryptor variants: decryptBytesA,
   * decryptBytesH and decryptBytesI. Each call's argument order must match its own variant's
   * signature.
   */
  public static final String IONM_MOBILE_CERT_4122 = StringDecryptor.decryptBytesA(new byte[0], 462262665, -227694335);

  public static final String IONM_MOBILE_CERT_PSWD = StringDecryptor.decryptBytesH(new byte[0], -110996153, 388935627, -566872491, -1283812391);

  public static final String IONM_MOBILE_CERT_3703 = StringDecryptor.decryptBytesI(-1351604308, new byte[0], -1891935469, 1440973720, -37952747);

  /**
   * The IONM_ISA_WRAP_HAEJISINCHUNG_ fields continue the IONM_ISA_WRAP_ naming after the
   * certificate and mobile entries. Each still gets its own independent call.
   */
  public static final String IONM_ISA_WRAP_HAEJISINCHUNG_JOHOI = StringDecryptor.decryptBytesE(-984092843, new byte[0], 1926592194, 1052717758);

  public static final String IONM_ISA_WRAP_HAEJISINCHUNG_REGISTER = StringDecryptor.decryptBytesK(-1732402791, 1425009206, 1643921928, new byte[0], 384569247);

  public static final String IONM_ISA_WRAP_HAEJISINCHUNG_PREDICT_JOHOI = StringDecryptor.decryptBytesI(-1530633936, new byte[0], -641297125, -222876138, 732576060);

  public static final String IONM_ISA_WRAP_HAEJISINCHUNG_CANCEL = StringDecryptor.decryptBytesG(-74095529, -159913772, -371736548, new byte[0]);

  public static final String IONM_ISA_WRAP_SEZEJIWON_JOHOI = StringDecryptor.decryptBytesI(-1331970152, new byte[0], 1127388602, -1949859960, -1496174600);

  public static final String IONM_ISA_WRAP_EXPIREINFO_JOHOI = StringDecryptor.decryptBytesJ(-165326012, 669514011, new byte[0], -1525656789, -1106560929);

  public static final String IONM_ISA_WRAP_EXPIREAPPLY_JOHOI = StringDecryptor.decryptBytesC(920791917, 1807378821, new byte[0]);

  public static final String IONM_ISA_WRAP_EXPIREAPPLY_REQUEST = StringDecryptor.decryptBytesH(new byte[0], 818069300, -686376008, 514894932, -1964854304);

  /**
   * The IONM_ISA_TUJA_ fields follow the same pattern as every other entry: one literal-argument
   * call per field with a fresh empty array. None of them reads another field.
   */
  public static final String IONM_ISA_TUJA_ACC_JOHOI = StringDecryptor.decryptBytesA(new byte[0], 512857534, -429917804);

  public static final String IONM_ISA_TUJA_GYEYAK_JOHOI = StringDecryptor.decryptBytesL(1782424352, 1807558122, 595455289, -1784211123, new byte[0]);

  public static final String IONM_ISA_TUJA_GYEYAK_SEND = StringDecryptor.decryptBytesD(new byte[0], -32730699, 308067275, 790393558);

  public static final String IONM_ISA_TUJA_ISU_CHECK = StringDecryptor.decryptBytesH(new byte[0], 1902547531, 520725048, -464087265, -2072703254);

  public static final String IONM_ISA_TUJA_ACC_CHECK = StringDecryptor.decryptBytesC(-1958609179, -986129002, new byte[0]);

  public static final String IONM_ISA_TUJA_EMAIL_JOHOI = StringDecryptor.decryptBytesA(new byte[0], 1148586137, 58222597);

  public static final String IONM_ISA_CREDIT_AGREE_CHECK = StringDecryptor.decryptBytesH(new byte[0], -1676370345, 1394537063, 1239700270, -1439215036);

  /**
   * This is the last initializer, and once it returns class initialization is complete. The JVM's
   * class-initialization lock then makes every thread see the fully initialized values. If any
   * call in this class throws, the first access fails with ExceptionInInitializerError and later
   * accesses fail with NoClassDefFoundError.
   */
  public static final String IONM_ISA_TASADANGSA_ACC_CHECK = StringDecryptor.decryptBytesD(new byte[0], -2082914763, -80993751, -746658531);
}
