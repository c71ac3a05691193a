/*
 * Holds 500 named int constants, each a fixed numeric identifier, with no methods, no mutable
 * state and no order in which anything must be called. The fields fall into two name groups, a3000
 * to a3021 and a_0000 onward, whose values together form one ascending run from 2131820546 to
 * 2131821046. A reader gets nothing but the number: nothing here looks up, checks or resolves it.
 * Each field is a static final int set from a literal, so javac treats it as a compile-time
 * constant and copies the value into every class that reads it; an edited value reaches only
 * callers that are compiled again.
 */
package com.evmebex.rn.upload;

/**
 * Final and declaring no constructor, so the compiler supplies a public no-argument one; an
 * instance would carry no data, since every member is static, and no subclass can be made. The
 * dollar sign is a legal character in a Java identifier, so source refers to this type by the full
 * name R$string. Because every field is a constant expression, any of them may serve as a switch
 * case label or an annotation element value, which a plain static field could not.
 */
public final class R$string {
    /**
     * a_0000 is 2131820568, exactly one above a3021 (2131820567), the last field declared in this
     * class. The a_ group therefore continues the a3 group's run rather than starting a new one,
     * even though it is declared first.
     */
    public static final int a_0000 = 2131820568;
    /**
     * Declared second but valued 2131820572, above a_00001 to a_00003 (2131820569 to 2131820571)
     * that are listed after it. Values follow the character-by-character order of the names, not
     * the order of the lines. a_00003 sorts before a_0001 because at the sixth character '0' comes
     * before '1'. For the same reason all a3 names sort before all a_ names, since '3' precedes
     * '_', which is why the a3 fields hold the lowest values. Reordering declarations changes
     * nothing; only the literals count.
     */
    public static final int a_0001 = 2131820572;
    /**
     * a_00001 differs from a_0001 only by one extra zero, yet the two hold 2131820569 and
     * 2131820572. Typing one in place of the other in a caller still compiles and silently yields
     * a different identifier, so the number of digits in a suffix matters.
     */
    public static final int a_00001 = 2131820569;
    public static final int a_00002 = 2131820570;
    public static final int a_00003 = 2131820571;
    /**
     * From a_0002 down to a_0449, each field's value is one more than the field above it. Within
     * that stretch a value equals 2131820573 plus the field's distance below a_0002 in the
     * listing. For example, a_0028 sits 25 lines down, giving 2131820573 + 25 = 2131820598.
     */
    public static final int a_0002 = 2131820573;
    public static final int a_0003 = 2131820574;
    public static final int a_0004 = 2131820575;
    public static final int a_0005 = 2131820576;
    public static final int a_0006 = 2131820577;
    public static final int a_0007 = 2131820578;
    public static final int a_0008 = 2131820579;
    public static final int a_0009 = 2131820580;
    public static final int a_0010 = 2131820581;
    public static final int a_0011 = 2131820582;
    public static final int a_0012 = 2131820583;
    public static final int a_0013 = 2131820584;
    public static final int a_0014 = 2131820585;
    public static final int a_0015 = 2131820586;
    public static final int a_0016 = 2131820587;
    public static final int a_0017 = 2131820588;
    public static final int a_0018 = 2131820589;
    public static final int a_0019 = 2131820590;
    public static final int a_0020 = 2131820591;
    public static final int a_0021 = 2131820592;
    public static final int a_0022 = 2131820593;
    public static final int a_0023 = 2131820594;
    public static final int a_0024 = 2131820595;
    public static final int a_0025 = 2131820596;
    public static final int a_0026 = 2131820597;
    /**
     * a_0028 directly follows a_0026 in value: 2131820597, then 2131820598. Name suffixes skip
     * numbers but values do not, so a value cannot be worked out from a suffix alone. Counting
     * from a_0002 by suffix would predict 2131820573 + (28 - 2) = 2131820599 here, one too high.
     */
    public static final int a_0028 = 2131820598;
    public static final int a_0029 = 2131820599;
    public static final int a_0030 = 2131820600;
    public static final int a_0031 = 2131820601;
    public static final int a_0032 = 2131820602;
    public static final int a_0033 = 2131820603;
    public static final int a_0034 = 2131820604;
    public static final int a_0035 = 2131820605;
    public static final int a_0036 = 2131820606;
    public static final int a_0037 = 2131820607;
    public static final int a_0038 = 2131820608;
    public static final int a_0039 = 2131820609;
    public static final int a_0040 = 2131820610;
    public static final int a_0041 = 2131820611;
    public static final int a_0042 = 2131820612;
    public static final int a_0043 = 2131820613;
    public static final int a_0044 = 2131820614;
    public static final int a_0045 = 2131820615;
    public static final int a_0046 = 2131820616;
    public static final int a_0047 = 2131820617;
    public static final int a_0048 = 2131820618;
    public static final int a_0049 = 2131820619;
    public static final int a_0050 = 2131820620;
    public static final int a_0051 = 2131820621;
    public static final int a_0052 = 2131820622;
    public static final int a_0053 = 2131820623;
    public static final int a_0054 = 2131820624;
    public static final int a_0055 = 2131820625;
    public static final int a_0056 = 2131820626;
    public static final int a_0057 = 2131820627;
    public static final int a_0058 = 2131820628;
    public static final int a_0059 = 2131820629;
    public static final int a_0060 = 2131820630;
    public static final int a_0061 = 2131820631;
    public static final int a_0062 = 2131820632;
    public static final int a_0063 = 2131820633;
    public static final int a_0064 = 2131820634;
    public static final int a_0065 = 2131820635;
    public static final int a_0066 = 2131820636;
    public static final int a_0067 = 2131820637;
    public static final int a_0068 = 2131820638;
    public static final int a_0069 = 2131820639;
    public static final int a_0070 = 2131820640;
    public static final int a_0071 = 2131820641;
    public static final int a_0072 = 2131820642;
    public static final int a_0073 = 2131820643;
    public static final int a_0074 = 2131820644;
    public static final int a_0075 = 2131820645;
    public static final int a_0076 = 2131820646;
    public static final int a_0077 = 2131820647;
    public static final int a_0078 = 2131820648;
    public static final int a_0079 = 2131820649;
    public static final int a_0080 = 2131820650;
    public static final int a_0081 = 2131820651;
    public static final int a_0082 = 2131820652;
    public static final int a_0083 = 2131820653;
    public static final int a_0084 = 2131820654;
    public static final int a_0085 = 2131820655;
    public static final int a_0086 = 2131820656;
    public static final int a_0087 = 2131820657;
    public static final int a_0088 = 2131820658;
    public static final int a_0089 = 2131820659;
    public static final int a_0090 = 2131820660;
    public static final int a_0091 = 2131820661;
    public static final int a_0092 = 2131820662;
    public static final int a_0093 = 2131820663;
    public static final int a_0094 = 2131820664;
    public static final int a_0095 = 2131820665;
    public static final int a_0096 = 2131820666;
    public static final int a_0097 = 2131820667;
    public static final int a_0098 = 2131820668;
    public static final int a_0099 = 2131820669;
    public static final int a_0100 = 2131820670;
    public static final int a_0101 = 2131820671;
    /**
     * a_0101 is 2131820671 and a_0103 is 2131820672. The suffix-based guess for a_0103 is now
     * 2131820573 + 101 = 2131820674, which overshoots by two. Each further skipped suffix widens
     * that error by one more.
     */
    public static final int a_0103 = 2131820672;
    public static final int a_0104 = 2131820673;
    public static final int a_0105 = 2131820674;
    public static final int a_0106 = 2131820675;
    public static final int a_0107 = 2131820676;
    public static final int a_0108 = 2131820677;
    public static final int a_0109 = 2131820678;
    /**
     * a_0109 (2131820678) is followed by a_0112 (2131820679). A suffix-based guess of 2131820573 +
     * 110 = 2131820683 is now four too high. Only the listing position, or the literal itself,
     * gives the right value.
     */
    public static final int a_0112 = 2131820679;
    public static final int a_0113 = 2131820680;
    public static final int a_0114 = 2131820681;
    public static final int a_0115 = 2131820682;
    public static final int a_0116 = 2131820683;
    public static final int a_0117 = 2131820684;
    public static final int a_0118 = 2131820685;
    public static final int a_0119 = 2131820686;
    public static final int a_0120 = 2131820687;
    public static final int a_0121 = 2131820688;
    public static final int a_0122 = 2131820689;
    public static final int a_0123 = 2131820690;
    public static final int a_0124 = 2131820691;
    public static final int a_0125 = 2131820692;
    public static final int a_0126 = 2131820693;
    public static final int a_0127 = 2131820694;
    public static final int a_0128 = 2131820695;
    public static final int a_0129 = 2131820696;
    public static final int a_0130 = 2131820697;
    public static final int a_0133 = 2131820698;
    public static final int a_0134 = 2131820699;
    public static final int a_0136 = 2131820700;
    public static final int a_0137 = 2131820701;
    public static final int a_0138 = 2131820702;
    public static final int a_0139 = 2131820703;
    public static final int a_0140 = 2131820704;
    public static final int a_0141 = 2131820705;
    public static final int a_0142 = 2131820706;
    public static final int a_0143 = 2131820707;
    public static final int a_0144 = 2131820708;
    public static final int a_0145 = 2131820709;
    public static final int a_0146 = 2131820710;
    public static final int a_0147 = 2131820711;
    public static final int a_0148 = 2131820712;
    public static final int a_0149 = 2131820713;
    public static final int a_0150 = 2131820714;
    public static final int a_0151 = 2131820715;
    public static final int a_0152 = 2131820716;
    public static final int a_0153 = 2131820717;
    public static final int a_0154 = 2131820718;
    public static final int a_0155 = 2131820719;
    public static final int a_0156 = 2131820720;
    public static final int a_0157 = 2131820721;
    public static final int a_0158 = 2131820722;
    public static final int a_0159 = 2131820723;
    public static final int a_0160 = 2131820724;
    public static final int a_0161 = 2131820725;
    public static final int a_0162 = 2131820726;
    public static final int a_0163 = 2131820727;
    public static final int a_0164 = 2131820728;
    public static final int a_0165 = 2131820729;
    public static final int a_0166 = 2131820730;
    public static final int a_0167 = 2131820731;
    public static final int a_0168 = 2131820732;
    public static final int a_0169 = 2131820733;
    public static final int a_0170 = 2131820734;
    public static final int a_0171 = 2131820735;
    public static final int a_0172 = 2131820736;
    public static final int a_0173 = 2131820737;
    public static final int a_0174 = 2131820738;
    public static final int a_0175 = 2131820739;
    public static final int a_0176 = 2131820740;
    public static final int a_0177 = 2131820741;
    public static final int a_0178 = 2131820742;
    public static final int a_0179 = 2131820743;
    public static final int a_0180 = 2131820744;
    /**
     * a_0180 (2131820744) is followed by a_0185 (2131820745). The listing position still gives the
     * value exactly: a_0185 is 172 lines below a_0002, and 2131820573 + 172 = 2131820745. A guess
     * from the suffix alone, 2131820573 + 183 = 2131820756, is eleven too high.
     */
    public static final int a_0185 = 2131820745;
    public static final int a_0186 = 2131820746;
    public static final int a_0187 = 2131820747;
    public static final int a_0188 = 2131820748;
    public static final int a_0189 = 2131820749;
    public static final int a_0190 = 2131820750;
    public static final int a_0191 = 2131820751;
    public static final int a_0192 = 2131820752;
    public static final int a_0193 = 2131820753;
    public static final int a_0194 = 2131820754;
    public static final int a_0195 = 2131820755;
    public static final int a_0196 = 2131820756;
    public static final int a_0197 = 2131820757;
    public static final int a_0198 = 2131820758;
    public static final int a_0199 = 2131820759;
    public static final int a_0200 = 2131820760;
    public static final int a_0201 = 2131820761;
    public static final int a_0202 = 2131820762;
    public static final int a_0203 = 2131820763;
    public static final int a_0204 = 2131820764;
    public static final int a_0205 = 2131820765;
    public static final int a_0206 = 2131820766;
    public static final int a_0207 = 2131820767;
    public static final int a_0208 = 2131820768;
    public static final int a_0209 = 2131820769;
    public static final int a_0210 = 2131820770;
    public static final int a_0213 = 2131820771;
    public static final int a_0214 = 2131820772;
    public static final int a_0215 = 2131820773;
    public static final int a_0216 = 2131820774;
    public static final int a_0217 = 2131820775;
    /**
     * a_0217 (2131820775) is followed by a_0224 (2131820776), six suffixes further on but one
     * value higher. Counting from a_0002, the suffix-based error has grown to 2131820573 + 222 -
     * 2131820776 = 19.
     */
    public static final int a_0224 = 2131820776;
    public static final int a_0228 = 2131820777;
    public static final int a_0229 = 2131820778;
    public static final int a_0231 = 2131820779;
    public static final int a_0232 = 2131820780;
    public static final int a_0233 = 2131820781;
    public static final int a_0234 = 2131820782;
    public static final int a_0235 = 2131820783;
    public static final int a_0236 = 2131820784;
    public static final int a_0238 = 2131820785;
    public static final int a_0239 = 2131820786;
    public static final int a_0240 = 2131820787;
    public static final int a_0241 = 2131820788;
    public static final int a_0242 = 2131820789;
    public static final int a_0244 = 2131820790;
    public static final int a_0245 = 2131820791;
    public static final int a_0246 = 2131820792;
    public static final int a_0249 = 2131820793;
    public static final int a_0250 = 2131820794;
    public static final int a_0251 = 2131820795;
    public static final int a_0252 = 2131820796;
    public static final int a_0253 = 2131820797;
    public static final int a_0254 = 2131820798;
    public static final int a_0255 = 2131820799;
    public static final int a_0256 = 2131820800;
    public static final int a_0258 = 2131820801;
    public static final int a_0259 = 2131820802;
    public static final int a_0260 = 2131820803;
    public static final int a_0261 = 2131820804;
    public static final int a_0262 = 2131820805;
    public static final int a_0263 = 2131820806;
    public static final int a_0264 = 2131820807;
    public static final int a_0265 = 2131820808;
    public static final int a_0266 = 2131820809;
    public static final int a_0267 = 2131820810;
    public static final int a_0270 = 2131820811;
    public static final int a_0271 = 2131820812;
    public static final int a_0272 = 2131820813;
    public static final int a_0278 = 2131820814;
    public static final int a_0279 = 2131820815;
    public static final int a_0280 = 2131820816;
    public static final int a_0281 = 2131820817;
    public static final int a_0282 = 2131820818;
    public static final int a_0283 = 2131820819;
    public static final int a_0284 = 2131820820;
    public static final int a_0285 = 2131820821;
    public static final int a_0286 = 2131820822;
    public static final int a_0287 = 2131820823;
    public static final int a_0288 = 2131820824;
    public static final int a_0289 = 2131820825;
    public static final int a_0290 = 2131820826;
    public static final int a_0291 = 2131820827;
    public static final int a_0292 = 2131820828;
    public static final int a_0293 = 2131820829;
    public static final int a_0294 = 2131820830;
    public static final int a_0295 = 2131820831;
    public static final int a_0296 = 2131820832;
    public static final int a_0297 = 2131820833;
    public static final int a_0298 = 2131820834;
    public static final int a_0299 = 2131820835;
    public static final int a_0300 = 2131820836;
    public static final int a_0301 = 2131820837;
    public static final int a_0302 = 2131820838;
    public static final int a_0303 = 2131820839;
    public static final int a_0304 = 2131820840;
    public static final int a_0305 = 2131820841;
    public static final int a_0306 = 2131820842;
    public static final int a_0307 = 2131820843;
    public static final int a_0308 = 2131820844;
    public static final int a_0309 = 2131820845;
    public static final int a_0310 = 2131820846;
    public static final int a_0311 = 2131820847;
    public static final int a_0313 = 2131820848;
    /**
     * a_0311, a_0313 and a_0324 hold 2131820847, 2131820848 and 2131820849, three consecutive
     * values despite uneven suffix steps of two and eleven. The gap between a suffix-based guess
     * and the real value is 46 here: 2131820573 + 322 = 2131820895, against the actual 2131820849.
     */
    public static final int a_0324 = 2131820849;
    public static final int a_0327 = 2131820850;
    public static final int a_0329 = 2131820851;
    public static final int a_0330 = 2131820852;
    public static final int a_0332 = 2131820853;
    public static final int a_0333 = 2131820854;
    public static final int a_0334 = 2131820855;
    public static final int a_0335 = 2131820856;
    public static final int a_0336 = 2131820857;
    public static final int a_0337 = 2131820858;
    public static final int a_0338 = 2131820859;
    public static final int a_0339 = 2131820860;
    public static final int a_0340 = 2131820861;
    public static final int a_0341 = 2131820862;
    public static final int a_0342 = 2131820863;
    public static final int a_0343 = 2131820864;
    public static final int a_0348 = 2131820865;
    public static final int a_0349 = 2131820866;
    public static final int a_0350 = 2131820867;
    public static final int a_0351 = 2131820868;
    public static final int a_0352 = 2131820869;
    public static final int a_0353 = 2131820870;
    public static final int a_0355 = 2131820871;
    public static final int a_0356 = 2131820872;
    public static final int a_0361 = 2131820873;
    public static final int a_0364 = 2131820874;
    public static final int a_0365 = 2131820875;
    public static final int a_0366 = 2131820876;
    public static final int a_0367 = 2131820877;
    public static final int a_0368 = 2131820878;
    public static final int a_0369 = 2131820879;
    public static final int a_0370 = 2131820880;
    public static final int a_0371 = 2131820881;
    public static final int a_0372 = 2131820882;
    public static final int a_0373 = 2131820883;
    public static final int a_0374 = 2131820884;
    public static final int a_0375 = 2131820885;
    public static final int a_0376 = 2131820886;
    public static final int a_0377 = 2131820887;
    public static final int a_0378 = 2131820888;
    public static final int a_0379 = 2131820889;
    public static final int a_0380 = 2131820890;
    public static final int a_0381 = 2131820891;
    public static final int a_0382 = 2131820892;
    public static final int a_0383 = 2131820893;
    public static final int a_0384 = 2131820894;
    public static final int a_0385 = 2131820895;
    public static final int a_0386 = 2131820896;
    public static final int a_0387 = 2131820897;
    public static final int a_0388 = 2131820898;
    public static final int a_0389 = 2131820899;
    public static final int a_0390 = 2131820900;
    public static final int a_0391 = 2131820901;
    public static final int a_0392 = 2131820902;
    public static final int a_0393 = 2131820903;
    public static final int a_0394 = 2131820904;
    public static final int a_0395 = 2131820905;
    public static final int a_0396 = 2131820906;
    public static final int a_0397 = 2131820907;
    public static final int a_0398 = 2131820908;
    public static final int a_0399 = 2131820909;
    public static final int a_0400 = 2131820910;
    public static final int a_0401 = 2131820911;
    public static final int a_0402 = 2131820912;
    public static final int a_0403 = 2131820913;
    public static final int a_0404 = 2131820914;
    public static final int a_0405 = 2131820915;
    public static final int a_0406 = 2131820916;
    public static final int a_0409 = 2131820917;
    public static final int a_0410 = 2131820918;
    /**
     * a_0410 (2131820918) and a_0418 (2131820919) are adjacent in value. Callers must use the name
     * that is actually declared, since a nearby suffix that is not listed here will not compile.
     */
    public static final int a_0418 = 2131820919;
    public static final int a_0419 = 2131820920;
    public static final int a_0420 = 2131820921;
    public static final int a_0421 = 2131820922;
    public static final int a_0422 = 2131820923;
    public static final int a_0423 = 2131820924;
    public static final int a_0424 = 2131820925;
    public static final int a_0425 = 2131820926;
    public static final int a_0426 = 2131820927;
    public static final int a_0427 = 2131820928;
    public static final int a_0435 = 2131820929;
    public static final int a_0436 = 2131820930;
    public static final int a_0442 = 2131820931;
    public static final int a_0443 = 2131820932;
    public static final int a_0444 = 2131820933;
    public static final int a_0445 = 2131820934;
    public static final int a_0447 = 2131820935;
    /**
     * a_0449, at 2131820936, is the last field for which the formula 2131820573 plus the distance
     * below a_0002 holds.
     */
    public static final int a_0449 = 2131820936;
    /**
     * a_0450 is 2131820938, two above a_0449, so no field in this class holds 2131820937. From
     * here on the listing-position formula needs one more: 2131820574 plus the distance below
     * a_0002. For a_0450 that distance is 364, and 2131820574 + 364 = 2131820938. The a_ group as
     * a whole has 478 fields but spans 479 values.
     */
    public static final int a_0450 = 2131820938;
    public static final int a_0451 = 2131820939;
    public static final int a_0453 = 2131820940;
    public static final int a_0455 = 2131820941;
    public static final int a_0456 = 2131820942;
    public static final int a_0457 = 2131820943;
    public static final int a_0458 = 2131820944;
    public static final int a_0459 = 2131820945;
    public static final int a_0460 = 2131820946;
    public static final int a_0461 = 2131820947;
    public static final int a_0462 = 2131820948;
    public static final int a_0463 = 2131820949;
    public static final int a_0464 = 2131820950;
    public static final int a_0465 = 2131820951;
    public static final int a_0468 = 2131820952;
    public static final int a_0469 = 2131820953;
    public static final int a_0470 = 2131820954;
    public static final int a_0471 = 2131820955;
    public static final int a_0472 = 2131820956;
    public static final int a_0473 = 2131820957;
    public static final int a_0474 = 2131820958;
    public static final int a_0475 = 2131820959;
    public static final int a_0476 = 2131820960;
    public static final int a_0477 = 2131820961;
    public static final int a_0478 = 2131820962;
    /**
     * a_0478 (2131820962) and a_0492 (2131820963) are adjacent in value although thirteen suffixes
     * lie between them, the widest such step in the a_ group.
     */
    public static final int a_0492 = 2131820963;
    public static final int a_0493 = 2131820964;
    public static final int a_0494 = 2131820965;
    public static final int a_0495 = 2131820966;
    public static final int a_0496 = 2131820967;
    public static final int a_0497 = 2131820968;
    public static final int a_0498 = 2131820969;
    public static final int a_0499 = 2131820970;
    public static final int a_0501 = 2131820971;
    public static final int a_0502 = 2131820972;
    public static final int a_0503 = 2131820973;
    public static final int a_0504 = 2131820974;
    public static final int a_0505 = 2131820975;
    public static final int a_0506 = 2131820976;
    public static final int a_0507 = 2131820977;
    public static final int a_0508 = 2131820978;
    public static final int a_0509 = 2131820979;
    public static final int a_0510 = 2131820980;
    public static final int a_0511 = 2131820981;
    public static final int a_0512 = 2131820982;
    public static final int a_0513 = 2131820983;
    public static final int a_0514 = 2131820984;
    public static final int a_0515 = 2131820985;
    public static final int a_0516 = 2131820986;
    public static final int a_0517 = 2131820987;
    public static final int a_0518 = 2131820988;
    public static final int a_0519 = 2131820989;
    public static final int a_0520 = 2131820990;
    public static final int a_0521 = 2131820991;
    public static final int a_0522 = 2131820992;
    public static final int a_0523 = 2131820993;
    public static final int a_0524 = 2131820994;
    public static final int a_0526 = 2131820995;
    public static final int a_0527 = 2131820996;
    public static final int a_0528 = 2131820997;
    public static final int a_0529 = 2131820998;
    public static final int a_0530 = 2131820999;
    public static final int a_0531 = 2131821000;
    /**
     * Check of the shifted formula: a_0534 is 427 lines below a_0002, and 2131820574 + 427 =
     * 2131821001, matching its literal.
     */
    public static final int a_0534 = 2131821001;
    public static final int a_0535 = 2131821002;
    public static final int a_0543 = 2131821003;
    public static final int a_0544 = 2131821004;
    public static final int a_0545 = 2131821005;
    public static final int a_0546 = 2131821006;
    public static final int a_0548 = 2131821007;
    public static final int a_0549 = 2131821008;
    public static final int a_0550 = 2131821009;
    public static final int a_0551 = 2131821010;
    public static final int a_0552 = 2131821011;
    public static final int a_0553 = 2131821012;
    public static final int a_0556 = 2131821013;
    /**
     * a_0556 (2131821013) is followed by a_0563 (2131821014), and the run continues with
     * single-step values through the odd-numbered names below it.
     */
    public static final int a_0563 = 2131821014;
    public static final int a_0565 = 2131821015;
    public static final int a_0567 = 2131821016;
    public static final int a_0568 = 2131821017;
    public static final int a_0570 = 2131821018;
    public static final int a_0571 = 2131821019;
    public static final int a_0572 = 2131821020;
    public static final int a_0573 = 2131821021;
    public static final int a_0574 = 2131821022;
    public static final int a_0575 = 2131821023;
    public static final int a_0577 = 2131821024;
    public static final int a_0579 = 2131821025;
    public static final int a_0580 = 2131821026;
    public static final int a_0581 = 2131821027;
    public static final int a_0582 = 2131821028;
    public static final int a_0583 = 2131821029;
    public static final int a_0584 = 2131821030;
    public static final int a_0585 = 2131821031;
    public static final int a_0586 = 2131821032;
    public static final int a_0587 = 2131821033;
    /**
     * a_0587 (2131821033) is followed by a_0594 (2131821034). From here to a_0606, both suffixes
     * and values rise by one per line.
     */
    public static final int a_0594 = 2131821034;
    public static final int a_0595 = 2131821035;
    public static final int a_0596 = 2131821036;
    public static final int a_0597 = 2131821037;
    public static final int a_0598 = 2131821038;
    public static final int a_0599 = 2131821039;
    public static final int a_0600 = 2131821040;
    public static final int a_0601 = 2131821041;
    public static final int a_0602 = 2131821042;
    public static final int a_0603 = 2131821043;
    public static final int a_0604 = 2131821044;
    public static final int a_0605 = 2131821045;
    /**
     * a_0606, at 2131821046, holds the highest value in the class and closes the a_ group. A
     * suffix-based guess of 2131820573 + 604 = 2131821177 would be 131 too high, which shows how
     * far names and values drift apart over the whole group.
     */
    public static final int a_0606 = 2131821046;
    /**
     * a3000 holds the lowest value in the class, 2131820546, though it is declared after every a_
     * field. In this group names and values are both unbroken, so for each of the 22 fields a3000
     * to a3021, value = 2131820546 + (suffix - 3000).
     */
    public static final int a3000 = 2131820546;
    public static final int a3001 = 2131820547;
    public static final int a3002 = 2131820548;
    public static final int a3003 = 2131820549;
    public static final int a3004 = 2131820550;
    public static final int a3005 = 2131820551;
    public static final int a3006 = 2131820552;
    public static final int a3007 = 2131820553;
    public static final int a3008 = 2131820554;
    public static final int a3009 = 2131820555;
    /**
     * Worked from that rule: a3010 = 2131820546 + (3010 - 3000) = 2131820556, matching the
     * literal.
     */
    public static final int a3010 = 2131820556;
    public static final int a3011 = 2131820557;
    public static final int a3012 = 2131820558;
    public static final int a3013 = 2131820559;
    public static final int a3014 = 2131820560;
    public static final int a3015 = 2131820561;
    public static final int a3016 = 2131820562;
    public static final int a3017 = 2131820563;
    public static final int a3018 = 2131820564;
    public static final int a3019 = 2131820565;
    public static final int a3020 = 2131820566;
    /**
     * a3021 = 2131820546 + 21 = 2131820567, exactly one below a_0000. The two groups therefore
     * join into the single ascending run that starts at a3000, and the only value skipped in that
     * run lies between a_0449 and a_0450.
     */
    public static final int a3021 = 2131820567;
}
