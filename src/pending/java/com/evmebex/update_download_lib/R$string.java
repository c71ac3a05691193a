/*
 * Declares the integer identifiers for string resources, in Android's R-class form, one public
 * static final int per entry, with no methods, state or logic. Each field holds a literal
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled, and a changed value reaches a caller only after the caller is recompiled. Values go
 * up by one from field to field in declaration order, except for one skipped value. Field names
 * carry their own numbering, which neither matches the values nor runs without gaps.
 */
package com.evmebex.update_download_lib;

/** @noinspection ALL*/
public final class R$string {
    /**
     * Lowest value in the class. Every value is written out as a literal rather than computed from
     * its position, so moving or inserting a field changes no existing id. Because values strictly
     * increase down the class, no two fields share a value, and a reverse lookup from an id to a
     * field name gives at most one match.
     */
    public static final int stringId3000 = 2131820546;
    
    public static final int stringId3001 = 2131820547;
    
    public static final int stringId3002 = 2131820548;
    
    public static final int stringId3003 = 2131820549;
    
    public static final int stringId3004 = 2131820550;
    
    public static final int stringId3005 = 2131820551;
    
    public static final int stringId3006 = 2131820552;
    
    public static final int stringId3007 = 2131820553;
    
    public static final int stringId3008 = 2131820554;
    
    public static final int stringId3009 = 2131820555;
    
    public static final int stringId3010 = 2131820556;
    
    public static final int stringId3011 = 2131820557;
    
    public static final int stringId3012 = 2131820558;
    
    public static final int stringId3013 = 2131820559;
    
    public static final int stringId3014 = 2131820560;
    
    public static final int stringId3015 = 2131820561;
    
    public static final int stringId3016 = 2131820562;
    
    public static final int stringId3017 = 2131820563;
    
    public static final int stringId3018 = 2131820564;
    
    public static final int stringId3019 = 2131820565;
    
    public static final int stringId3020 = 2131820566;
    
    public static final int stringId3021 = 2131820567;
    
    /**
     * Name numbering starts over at 0000 after stringId3021, but the values keep climbing:
     * stringId3021 is 2131820567 and this field is 2131820568. Name order and value order
     * therefore disagree. Sorting the fields by name would put the 3000 run last, even though it
     * holds the lowest values.
     */
    public static final int stringId0000 = 2131820568;
    
    /**
     * The five-digit names 00001 to 00003 are separate identifiers from stringId0001 to
     * stringId0003, not aliases for them. Using stringId0001 where stringId00001 is meant still
     * compiles but gives a different id: 2131820572 instead of 2131820569.
     */
    public static final int stringId00001 = 2131820569;
    
    public static final int stringId00002 = 2131820570;
    
    public static final int stringId00003 = 2131820571;
    
    public static final int stringId0001 = 2131820572;
    
    public static final int stringId0002 = 2131820573;
    
    public static final int stringId0003 = 2131820574;
    
    public static final int stringId0004 = 2131820575;
    
    public static final int stringId0005 = 2131820576;
    
    public static final int stringId0006 = 2131820577;
    
    public static final int stringId0007 = 2131820578;
    
    public static final int stringId0008 = 2131820579;
    
    public static final int stringId0009 = 2131820580;
    
    public static final int stringId0010 = 2131820581;
    
    public static final int stringId0011 = 2131820582;
    
    public static final int stringId0012 = 2131820583;
    
    public static final int stringId0013 = 2131820584;
    
    public static final int stringId0014 = 2131820585;
    
    public static final int stringId0015 = 2131820586;
    
    public static final int stringId0016 = 2131820587;
    
    public static final int stringId0017 = 2131820588;
    
    public static final int stringId0018 = 2131820589;
    
    public static final int stringId0019 = 2131820590;
    
    public static final int stringId0020 = 2131820591;
    
    public static final int stringId0021 = 2131820592;
    
    public static final int stringId0022 = 2131820593;
    
    public static final int stringId0023 = 2131820594;
    
    public static final int stringId0024 = 2131820595;
    
    public static final int stringId0025 = 2131820596;
    
    public static final int stringId0026 = 2131820597;
    
    /**
     * The name skips 0027, but the value does not skip: stringId0026 is 2131820597 and this field
     * is 2131820598. Missing name numbers here and further down leave no holes in the values.
     */
    public static final int stringId0028 = 2131820598;
    
    public static final int stringId0029 = 2131820599;
    
    public static final int stringId0030 = 2131820600;
    
    public static final int stringId0031 = 2131820601;
    
    public static final int stringId0032 = 2131820602;
    
    public static final int stringId0033 = 2131820603;
    
    public static final int stringId0034 = 2131820604;
    
    public static final int stringId0035 = 2131820605;
    
    public static final int stringId0036 = 2131820606;
    
    public static final int stringId0037 = 2131820607;
    
    public static final int stringId0038 = 2131820608;
    
    public static final int stringId0039 = 2131820609;
    
    public static final int stringId0040 = 2131820610;
    
    public static final int stringId0041 = 2131820611;
    
    public static final int stringId0042 = 2131820612;
    
    public static final int stringId0043 = 2131820613;
    
    public static final int stringId0044 = 2131820614;
    
    public static final int stringId0045 = 2131820615;
    
    public static final int stringId0046 = 2131820616;
    
    public static final int stringId0047 = 2131820617;
    
    public static final int stringId0048 = 2131820618;
    
    public static final int stringId0049 = 2131820619;
    
    public static final int stringId0050 = 2131820620;
    
    public static final int stringId0051 = 2131820621;
    
    public static final int stringId0052 = 2131820622;
    
    public static final int stringId0053 = 2131820623;
    
    public static final int stringId0054 = 2131820624;
    
    public static final int stringId0055 = 2131820625;
    
    public static final int stringId0056 = 2131820626;
    
    public static final int stringId0057 = 2131820627;
    
    public static final int stringId0058 = 2131820628;
    
    public static final int stringId0059 = 2131820629;
    
    public static final int stringId0060 = 2131820630;
    
    public static final int stringId0061 = 2131820631;
    
    public static final int stringId0062 = 2131820632;
    
    public static final int stringId0063 = 2131820633;
    
    public static final int stringId0064 = 2131820634;
    
    public static final int stringId0065 = 2131820635;
    
    public static final int stringId0066 = 2131820636;
    
    public static final int stringId0067 = 2131820637;
    
    public static final int stringId0068 = 2131820638;
    
    public static final int stringId0069 = 2131820639;
    
    public static final int stringId0070 = 2131820640;
    
    public static final int stringId0071 = 2131820641;
    
    public static final int stringId0072 = 2131820642;
    
    public static final int stringId0073 = 2131820643;
    
    public static final int stringId0074 = 2131820644;
    
    public static final int stringId0075 = 2131820645;
    
    public static final int stringId0076 = 2131820646;
    
    public static final int stringId0077 = 2131820647;
    
    public static final int stringId0078 = 2131820648;
    
    public static final int stringId0079 = 2131820649;
    
    public static final int stringId0080 = 2131820650;
    
    public static final int stringId0081 = 2131820651;
    
    public static final int stringId0082 = 2131820652;
    
    public static final int stringId0083 = 2131820653;
    
    public static final int stringId0084 = 2131820654;
    
    public static final int stringId0085 = 2131820655;
    
    public static final int stringId0086 = 2131820656;
    
    public static final int stringId0087 = 2131820657;
    
    public static final int stringId0088 = 2131820658;
    
    public static final int stringId0089 = 2131820659;
    
    public static final int stringId0090 = 2131820660;
    
    public static final int stringId0091 = 2131820661;
    
    public static final int stringId0092 = 2131820662;
    
    public static final int stringId0093 = 2131820663;
    
    public static final int stringId0094 = 2131820664;
    
    public static final int stringId0095 = 2131820665;
    
    public static final int stringId0096 = 2131820666;
    
    public static final int stringId0097 = 2131820667;
    
    public static final int stringId0098 = 2131820668;
    
    public static final int stringId0099 = 2131820669;
    
    public static final int stringId0100 = 2131820670;
    
    public static final int stringId0101 = 2131820671;
    
    /**
     * The name jumps from 0101 to 0103 while the value rises by exactly one, from 2131820671 to
     * 2131820672. No field named stringId0102 exists, so a reference to it fails at compile time
     * rather than resolving to a neighbouring id.
     */
    public static final int stringId0103 = 2131820672;
    
    public static final int stringId0104 = 2131820673;
    
    public static final int stringId0105 = 2131820674;
    
    public static final int stringId0106 = 2131820675;
    
    public static final int stringId0107 = 2131820676;
    
    public static final int stringId0108 = 2131820677;
    
    public static final int stringId0109 = 2131820678;
    
    public static final int stringId0112 = 2131820679;
    
    public static final int stringId0113 = 2131820680;
    
    public static final int stringId0114 = 2131820681;
    
    public static final int stringId0115 = 2131820682;
    
    public static final int stringId0116 = 2131820683;
    
    public static final int stringId0117 = 2131820684;
    
    public static final int stringId0118 = 2131820685;
    
    public static final int stringId0119 = 2131820686;
    
    public static final int stringId0120 = 2131820687;
    
    public static final int stringId0121 = 2131820688;
    
    public static final int stringId0122 = 2131820689;
    
    public static final int stringId0123 = 2131820690;
    
    public static final int stringId0124 = 2131820691;
    
    public static final int stringId0125 = 2131820692;
    
    public static final int stringId0126 = 2131820693;
    
    public static final int stringId0127 = 2131820694;
    
    public static final int stringId0128 = 2131820695;
    
    public static final int stringId0129 = 2131820696;
    
    public static final int stringId0130 = 2131820697;
    
    public static final int stringId0133 = 2131820698;
    
    public static final int stringId0134 = 2131820699;
    
    public static final int stringId0136 = 2131820700;
    
    public static final int stringId0137 = 2131820701;
    
    public static final int stringId0138 = 2131820702;
    
    public static final int stringId0139 = 2131820703;
    
    public static final int stringId0140 = 2131820704;
    
    public static final int stringId0141 = 2131820705;
    
    public static final int stringId0142 = 2131820706;
    
    public static final int stringId0143 = 2131820707;
    
    public static final int stringId0144 = 2131820708;
    
    public static final int stringId0145 = 2131820709;
    
    public static final int stringId0146 = 2131820710;
    
    public static final int stringId0147 = 2131820711;
    
    public static final int stringId0148 = 2131820712;
    
    public static final int stringId0149 = 2131820713;
    
    public static final int stringId0150 = 2131820714;
    
    public static final int stringId0151 = 2131820715;
    
    public static final int stringId0152 = 2131820716;
    
    public static final int stringId0153 = 2131820717;
    
    public static final int stringId0154 = 2131820718;
    
    public static final int stringId0155 = 2131820719;
    
    public static final int stringId0156 = 2131820720;
    
    public static final int stringId0157 = 2131820721;
    
    public static final int stringId0158 = 2131820722;
    
    public static final int stringId0159 = 2131820723;
    
    public static final int stringId0160 = 2131820724;
    
    public static final int stringId0161 = 2131820725;
    
    public static final int stringId0162 = 2131820726;
    
    public static final int stringId0163 = 2131820727;
    
    public static final int stringId0164 = 2131820728;
    
    public static final int stringId0165 = 2131820729;
    
    public static final int stringId0166 = 2131820730;
    
    public static final int stringId0167 = 2131820731;
    
    public static final int stringId0168 = 2131820732;
    
    public static final int stringId0169 = 2131820733;
    
    public static final int stringId0170 = 2131820734;
    
    public static final int stringId0171 = 2131820735;
    
    public static final int stringId0172 = 2131820736;
    
    public static final int stringId0173 = 2131820737;
    
    public static final int stringId0174 = 2131820738;
    
    public static final int stringId0175 = 2131820739;
    
    public static final int stringId0176 = 2131820740;
    
    public static final int stringId0177 = 2131820741;
    
    public static final int stringId0178 = 2131820742;
    
    public static final int stringId0179 = 2131820743;
    
    public static final int stringId0180 = 2131820744;
    
    public static final int stringId0185 = 2131820745;
    
    public static final int stringId0186 = 2131820746;
    
    public static final int stringId0187 = 2131820747;
    
    public static final int stringId0188 = 2131820748;
    
    public static final int stringId0189 = 2131820749;
    
    public static final int stringId0190 = 2131820750;
    
    public static final int stringId0191 = 2131820751;
    
    public static final int stringId0192 = 2131820752;
    
    public static final int stringId0193 = 2131820753;
    
    public static final int stringId0194 = 2131820754;
    
    public static final int stringId0195 = 2131820755;
    
    public static final int stringId0196 = 2131820756;
    
    public static final int stringId0197 = 2131820757;
    
    public static final int stringId0198 = 2131820758;
    
    public static final int stringId0199 = 2131820759;
    
    public static final int stringId0200 = 2131820760;
    
    public static final int stringId0201 = 2131820761;
    
    public static final int stringId0202 = 2131820762;
    
    public static final int stringId0203 = 2131820763;
    
    public static final int stringId0204 = 2131820764;
    
    public static final int stringId0205 = 2131820765;
    
    public static final int stringId0206 = 2131820766;
    
    public static final int stringId0207 = 2131820767;
    
    public static final int stringId0208 = 2131820768;
    
    public static final int stringId0209 = 2131820769;
    
    public static final int stringId0210 = 2131820770;
    
    public static final int stringId0213 = 2131820771;
    
    public static final int stringId0214 = 2131820772;
    
    public static final int stringId0215 = 2131820773;
    
    public static final int stringId0216 = 2131820774;
    
    public static final int stringId0217 = 2131820775;
    
    public static final int stringId0224 = 2131820776;
    
    public static final int stringId0228 = 2131820777;
    
    public static final int stringId0229 = 2131820778;
    
    public static final int stringId0231 = 2131820779;
    
    public static final int stringId0232 = 2131820780;
    
    public static final int stringId0233 = 2131820781;
    
    public static final int stringId0234 = 2131820782;
    
    public static final int stringId0235 = 2131820783;
    
    public static final int stringId0236 = 2131820784;
    
    public static final int stringId0238 = 2131820785;
    
    public static final int stringId0239 = 2131820786;
    
    public static final int stringId0240 = 2131820787;
    
    public static final int stringId0241 = 2131820788;
    
    public static final int stringId0242 = 2131820789;
    
    public static final int stringId0244 = 2131820790;
    
    public static final int stringId0245 = 2131820791;
    
    public static final int stringId0246 = 2131820792;
    
    public static final int stringId0249 = 2131820793;
    
    public static final int stringId0250 = 2131820794;
    
    public static final int stringId0251 = 2131820795;
    
    public static final int stringId0252 = 2131820796;
    
    public static final int stringId0253 = 2131820797;
    
    public static final int stringId0254 = 2131820798;
    
    public static final int stringId0255 = 2131820799;
    
    public static final int stringId0256 = 2131820800;
    
    public static final int stringId0258 = 2131820801;
    
    public static final int stringId0259 = 2131820802;
    
    public static final int stringId0260 = 2131820803;
    
    public static final int stringId0261 = 2131820804;
    
    public static final int stringId0262 = 2131820805;
    
    public static final int stringId0263 = 2131820806;
    
    public static final int stringId0264 = 2131820807;
    
    public static final int stringId0265 = 2131820808;
    
    public static final int stringId0266 = 2131820809;
    
    public static final int stringId0267 = 2131820810;
    
    public static final int stringId0270 = 2131820811;
    
    public static final int stringId0271 = 2131820812;
    
    public static final int stringId0272 = 2131820813;
    
    public static final int stringId0278 = 2131820814;
    
    public static final int stringId0279 = 2131820815;
    
    public static final int stringId0280 = 2131820816;
    
    public static final int stringId0281 = 2131820817;
    
    public static final int stringId0282 = 2131820818;
    
    public static final int stringId0283 = 2131820819;
    
    public static final int stringId0284 = 2131820820;
    
    public static final int stringId0285 = 2131820821;
    
    public static final int stringId0286 = 2131820822;
    
    public static final int stringId0287 = 2131820823;
    
    public static final int stringId0288 = 2131820824;
    
    public static final int stringId0289 = 2131820825;
    
    public static final int stringId0290 = 2131820826;
    
    public static final int stringId0291 = 2131820827;
    
    public static final int stringId0292 = 2131820828;
    
    public static final int stringId0293 = 2131820829;
    
    public static final int stringId0294 = 2131820830;
    
    public static final int stringId0295 = 2131820831;
    
    public static final int stringId0296 = 2131820832;
    
    public static final int stringId0297 = 2131820833;
    
    public static final int stringId0298 = 2131820834;
    
    public static final int stringId0299 = 2131820835;
    
    public static final int stringId0300 = 2131820836;
    
    public static final int stringId0301 = 2131820837;
    
    public static final int stringId0302 = 2131820838;
    
    public static final int stringId0303 = 2131820839;
    
    public static final int stringId0304 = 2131820840;
    
    public static final int stringId0305 = 2131820841;
    
    public static final int stringId0306 = 2131820842;
    
    public static final int stringId0307 = 2131820843;
    
    public static final int stringId0308 = 2131820844;
    
    public static final int stringId0309 = 2131820845;
    
    public static final int stringId0310 = 2131820846;
    
    public static final int stringId0311 = 2131820847;
    
    public static final int stringId0313 = 2131820848;
    
    /**
     * Names jump from 0313 to 0324 while the values stay consecutive, 2131820848 then 2131820849.
     * The size of a gap in the names says nothing about the distance between the values.
     */
    public static final int stringId0324 = 2131820849;
    
    public static final int stringId0327 = 2131820850;
    
    public static final int stringId0329 = 2131820851;
    
    public static final int stringId0330 = 2131820852;
    
    public static final int stringId0332 = 2131820853;
    
    public static final int stringId0333 = 2131820854;
    
    public static final int stringId0334 = 2131820855;
    
    public static final int stringId0335 = 2131820856;
    
    public static final int stringId0336 = 2131820857;
    
    public static final int stringId0337 = 2131820858;
    
    public static final int stringId0338 = 2131820859;
    
    public static final int stringId0339 = 2131820860;
    
    public static final int stringId0340 = 2131820861;
    
    public static final int stringId0341 = 2131820862;
    
    public static final int stringId0342 = 2131820863;
    
    public static final int stringId0343 = 2131820864;
    
    public static final int stringId0348 = 2131820865;
    
    public static final int stringId0349 = 2131820866;
    
    public static final int stringId0350 = 2131820867;
    
    public static final int stringId0351 = 2131820868;
    
    public static final int stringId0352 = 2131820869;
    
    public static final int stringId0353 = 2131820870;
    
    public static final int stringId0355 = 2131820871;
    
    public static final int stringId0356 = 2131820872;
    
    public static final int stringId0361 = 2131820873;
    
    public static final int stringId0364 = 2131820874;
    
    public static final int stringId0365 = 2131820875;
    
    public static final int stringId0366 = 2131820876;
    
    public static final int stringId0367 = 2131820877;
    
    public static final int stringId0368 = 2131820878;
    
    public static final int stringId0369 = 2131820879;
    
    public static final int stringId0370 = 2131820880;
    
    public static final int stringId0371 = 2131820881;
    
    public static final int stringId0372 = 2131820882;
    
    public static final int stringId0373 = 2131820883;
    
    public static final int stringId0374 = 2131820884;
    
    public static final int stringId0375 = 2131820885;
    
    public static final int stringId0376 = 2131820886;
    
    public static final int stringId0377 = 2131820887;
    
    public static final int stringId0378 = 2131820888;
    
    public static final int stringId0379 = 2131820889;
    
    public static final int stringId0380 = 2131820890;
    
    public static final int stringId0381 = 2131820891;
    
    public static final int stringId0382 = 2131820892;
    
    public static final int stringId0383 = 2131820893;
    
    public static final int stringId0384 = 2131820894;
    
    public static final int stringId0385 = 2131820895;
    
    public static final int stringId0386 = 2131820896;
    
    public static final int stringId0387 = 2131820897;
    
    public static final int stringId0388 = 2131820898;
    
    public static final int stringId0389 = 2131820899;
    
    public static final int stringId0390 = 2131820900;
    
    public static final int stringId0391 = 2131820901;
    
    public static final int stringId0392 = 2131820902;
    
    public static final int stringId0393 = 2131820903;
    
    public static final int stringId0394 = 2131820904;
    
    public static final int stringId0395 = 2131820905;
    
    public static final int stringId0396 = 2131820906;
    
    public static final int stringId0397 = 2131820907;
    
    public static final int stringId0398 = 2131820908;
    
    public static final int stringId0399 = 2131820909;
    
    public static final int stringId0400 = 2131820910;
    
    public static final int stringId0401 = 2131820911;
    
    public static final int stringId0402 = 2131820912;
    
    public static final int stringId0403 = 2131820913;
    
    public static final int stringId0404 = 2131820914;
    
    public static final int stringId0405 = 2131820915;
    
    public static final int stringId0406 = 2131820916;
    
    public static final int stringId0409 = 2131820917;
    
    public static final int stringId0410 = 2131820918;
    
    public static final int stringId0418 = 2131820919;
    
    public static final int stringId0419 = 2131820920;
    
    public static final int stringId0420 = 2131820921;
    
    public static final int stringId0421 = 2131820922;
    
    public static final int stringId0422 = 2131820923;
    
    public static final int stringId0423 = 2131820924;
    
    public static final int stringId0424 = 2131820925;
    
    public static final int stringId0425 = 2131820926;
    
    public static final int stringId0426 = 2131820927;
    
    public static final int stringId0427 = 2131820928;
    
    public static final int stringId0435 = 2131820929;
    
    public static final int stringId0436 = 2131820930;
    
    public static final int stringId0442 = 2131820931;
    
    public static final int stringId0443 = 2131820932;
    
    public static final int stringId0444 = 2131820933;
    
    public static final int stringId0445 = 2131820934;
    
    public static final int stringId0447 = 2131820935;
    
    public static final int stringId0449 = 2131820936;
    
    /**
     * The values skip 2131820937 between stringId0449, which is 2131820936, and this field, which
     * is 2131820938. This is the one place in the class where consecutive fields differ by two
     * instead of one. Code that assumes the ids are contiguous, for example by adding an offset to
     * the first id, would be off by one from this field onward.
     */
    public static final int stringId0450 = 2131820938;
    
    public static final int stringId0451 = 2131820939;
    
    public static final int stringId0453 = 2131820940;
    
    public static final int stringId0455 = 2131820941;
    
    public static final int stringId0456 = 2131820942;
    
    public static final int stringId0457 = 2131820943;
    
    public static final int stringId0458 = 2131820944;
    
    public static final int stringId0459 = 2131820945;
    
    public static final int stringId0460 = 2131820946;
    
    public static final int stringId0461 = 2131820947;
    
    public static final int stringId0462 = 2131820948;
    
    public static final int stringId0463 = 2131820949;
    
    public static final int stringId0464 = 2131820950;
    
    public static final int stringId0465 = 2131820951;
    
    public static final int stringId0468 = 2131820952;
    
    public static final int stringId0469 = 2131820953;
    
    public static final int stringId0470 = 2131820954;
    
    public static final int stringId0471 = 2131820955;
    
    public static final int stringId0472 = 2131820956;
    
    public static final int stringId0473 = 2131820957;
    
    public static final int stringId0474 = 2131820958;
    
    public static final int stringId0475 = 2131820959;
    
    public static final int stringId0476 = 2131820960;
    
    public static final int stringId0477 = 2131820961;
    
    public static final int stringId0478 = 2131820962;
    
    /**
     * The names jump from 0478 to 0492, while the values go from 2131820962 to 2131820963 without
     * a break.
     */
    public static final int stringId0492 = 2131820963;
    
    public static final int stringId0493 = 2131820964;
    
    public static final int stringId0494 = 2131820965;
    
    public static final int stringId0495 = 2131820966;
    
    public static final int stringId0496 = 2131820967;
    
    public static final int stringId0497 = 2131820968;
    
    public static final int stringId0498 = 2131820969;
    
    public static final int stringId0499 = 2131820970;
    
    public static final int stringId0501 = 2131820971;
    
    public static final int stringId0502 = 2131820972;
    
    public static final int stringId0503 = 2131820973;
    
    public static final int stringId0504 = 2131820974;
    
    public static final int stringId0505 = 2131820975;
    
    public static final int stringId0506 = 2131820976;
    
    public static final int stringId0507 = 2131820977;
    
    public static final int stringId0508 = 2131820978;
    
    public static final int stringId0509 = 2131820979;
    
    public static final int stringId0510 = 2131820980;
    
    public static final int stringId0511 = 2131820981;
    
    public static final int stringId0512 = 2131820982;
    
    public static final int stringId0513 = 2131820983;
    
    public static final int stringId0514 = 2131820984;
    
    public static final int stringId0515 = 2131820985;
    
    public static final int stringId0516 = 2131820986;
    
    public static final int stringId0517 = 2131820987;
    
    public static final int stringId0518 = 2131820988;
    
    public static final int stringId0519 = 2131820989;
    
    public static final int stringId0520 = 2131820990;
    
    public static final int stringId0521 = 2131820991;
    
    public static final int stringId0522 = 2131820992;
    
    public static final int stringId0523 = 2131820993;
    
    public static final int stringId0524 = 2131820994;
    
    public static final int stringId0526 = 2131820995;
    
    public static final int stringId0527 = 2131820996;
    
    public static final int stringId0528 = 2131820997;
    
    public static final int stringId0529 = 2131820998;
    
    public static final int stringId0530 = 2131820999;
    
    public static final int stringId0531 = 2131821000;
    
    public static final int stringId0534 = 2131821001;
    
    public static final int stringId0535 = 2131821002;
    
    public static final int stringId0543 = 2131821003;
    
    public static final int stringId0544 = 2131821004;
    
    public static final int stringId0545 = 2131821005;
    
    public static final int stringId0546 = 2131821006;
    
    public static final int stringId0548 = 2131821007;
    
    public static final int stringId0549 = 2131821008;
    
    public static final int stringId0550 = 2131821009;
    
    public static final int stringId0551 = 2131821010;
    
    public static final int stringId0552 = 2131821011;
    
    public static final int stringId0553 = 2131821012;
    
    public static final int stringId0556 = 2131821013;
    
    public static final int stringId0563 = 2131821014;
    
    public static final int stringId0565 = 2131821015;
    
    public static final int stringId0567 = 2131821016;
    
    public static final int stringId0568 = 2131821017;
    
    public static final int stringId0570 = 2131821018;
    
    public static final int stringId0571 = 2131821019;
    
    public static final int stringId0572 = 2131821020;
    
    public static final int stringId0573 = 2131821021;
    
    public static final int stringId0574 = 2131821022;
    
    public static final int stringId0575 = 2131821023;
    
    public static final int stringId0577 = 2131821024;
    
    public static final int stringId0579 = 2131821025;
    
    public static final int stringId0580 = 2131821026;
    
    public static final int stringId0581 = 2131821027;
    
    public static final int stringId0582 = 2131821028;
    
    public static final int stringId0583 = 2131821029;
    
    public static final int stringId0584 = 2131821030;
    
    public static final int stringId0585 = 2131821031;
    
    public static final int stringId0586 = 2131821032;
    
    public static final int stringId0587 = 2131821033;
    
    public static final int stringId0594 = 2131821034;
    
    public static final int stringId0595 = 2131821035;
    
    public static final int stringId0596 = 2131821036;
    
    public static final int stringId0597 = 2131821037;
    
    public static final int stringId0598 = 2131821038;
    
    public static final int stringId0599 = 2131821039;
    
    public static final int stringId0600 = 2131821040;
    
    public static final int stringId0601 = 2131821041;
    
    public static final int stringId0602 = 2131821042;
    
    public static final int stringId0603 = 2131821043;
    
    public static final int stringId0604 = 2131821044;
    
    public static final int stringId0605 = 2131821045;
    
    public static final int stringId0606 = 2131821046;
    
    public static final int stringId0607 = 2131821047;
    
    public static final int stringId0608 = 2131821048;
    
    /**
     * Highest value in the class. Every integer from 2131820546 up to 2131821049 belongs to
     * exactly one field, except 2131820937, which belongs to none. Any value outside that range,
     * or equal to 2131820937, matches no field here.
     */
    public static final int stringId0609 = 2131821049;
}
