/*
 * Holds string resource identifiers as int constants. Each field is static, final and set from a
 * literal, so it is a compile-time constant that Java copies into every class reading it; a value
 * edited here reaches those classes only once they are recompiled as well. Fields appear in the
 * text order of their names, and their values climb by exactly one down that order, even where the
 * number inside a name skips ahead. Across the whole run no value repeats, so no two fields point
 * at the same id.
 */
package com.evmebex.vip;

/**
 * Declared final so it cannot be subclassed. It holds no instance state and no methods, so reading
 * a field needs no setup or call order beforehand.
 */
public final class R$string {
    /**
     * First and lowest value of the run. Through stringResource1000178 the value is 2131821544
     * plus the name's suffix minus 1000141; for example, 1000178 gives 2131821544 + 37 =
     * 2131821581.
     */
    public static final int stringResource1000141 = 2131821544;
    public static final int stringResource1000142 = 2131821545;
    public static final int stringResource1000143 = 2131821546;
    public static final int stringResource1000144 = 2131821547;
    public static final int stringResource1000145 = 2131821548;
    public static final int stringResource1000146 = 2131821549;
    public static final int stringResource1000147 = 2131821550;
    public static final int stringResource1000148 = 2131821551;
    public static final int stringResource1000149 = 2131821552;
    public static final int stringResource1000150 = 2131821553;
    public static final int stringResource1000151 = 2131821554;
    public static final int stringResource1000152 = 2131821555;
    public static final int stringResource1000153 = 2131821556;
    public static final int stringResource1000154 = 2131821557;
    public static final int stringResource1000155 = 2131821558;
    public static final int stringResource1000156 = 2131821559;
    public static final int stringResource1000157 = 2131821560;
    public static final int stringResource1000158 = 2131821561;
    public static final int stringResource1000159 = 2131821562;
    public static final int stringResource1000160 = 2131821563;
    public static final int stringResource1000161 = 2131821564;
    public static final int stringResource1000162 = 2131821565;
    public static final int stringResource1000163 = 2131821566;
    public static final int stringResource1000164 = 2131821567;
    public static final int stringResource1000165 = 2131821568;
    public static final int stringResource1000166 = 2131821569;
    public static final int stringResource1000167 = 2131821570;
    public static final int stringResource1000168 = 2131821571;
    public static final int stringResource1000169 = 2131821572;
    public static final int stringResource1000170 = 2131821573;
    public static final int stringResource1000171 = 2131821574;
    public static final int stringResource1000172 = 2131821575;
    public static final int stringResource1000173 = 2131821576;
    public static final int stringResource1000174 = 2131821577;
    public static final int stringResource1000175 = 2131821578;
    public static final int stringResource1000176 = 2131821579;
    public static final int stringResource1000177 = 2131821580;
    public static final int stringResource1000178 = 2131821581;
    /**
     * The name suffix jumps from 1000178 to 1000190, yet the value is only one above the previous
     * field's 2131821581. Values follow field order, not the number in the name, so a suffix
     * cannot be turned into its value by simple arithmetic across the jump.
     */
    public static final int stringResource1000190 = 2131821582;
    public static final int stringResource1000191 = 2131821583;
    public static final int stringResource1000192 = 2131821584;
    public static final int stringResource1000193 = 2131821585;
    public static final int stringResource1000194 = 2131821586;
    public static final int stringResource1000195 = 2131821587;
    public static final int stringResource1000196 = 2131821588;
    public static final int stringResource1000197 = 2131821589;
    public static final int stringResource1000198 = 2131821590;
    public static final int stringResource1000199 = 2131821591;
    public static final int stringResource1000200 = 2131821592;
    public static final int stringResource1000201 = 2131821593;
    public static final int stringResource1000202 = 2131821594;
    public static final int stringResource1000203 = 2131821595;
    public static final int stringResource1000204 = 2131821596;
    public static final int stringResource1000205 = 2131821597;
    public static final int stringResource1000206 = 2131821598;
    public static final int stringResource1000207 = 2131821599;
    public static final int stringResource1000208 = 2131821600;
    public static final int stringResource1000209 = 2131821601;
    public static final int stringResource1000210 = 2131821602;
    public static final int stringResource1000211 = 2131821603;
    public static final int stringResource1000212 = 2131821604;
    public static final int stringResource1000213 = 2131821605;
    public static final int stringResource1000214 = 2131821606;
    public static final int stringResource1000215 = 2131821607;
    public static final int stringResource1000216 = 2131821608;
    public static final int stringResource1000217 = 2131821609;
    public static final int stringResource1000218 = 2131821610;
    public static final int stringResource1000219 = 2131821611;
    public static final int stringResource1000220 = 2131821612;
    public static final int stringResource1000221 = 2131821613;
    /**
     * The suffix leaps from 1000221 to 1000250 while the value still rises by one from 2131821613.
     * Any code that derives one field's value from another's must use field order, not suffix
     * distance.
     */
    public static final int stringResource1000250 = 2131821614;
    public static final int stringResource1000251 = 2131821615;
    /**
     * stringResource1021 comes after stringResource1000251 because names are ordered as text.
     * After the shared prefix "stringResource10", the character '0' sorts before '2'. Its value
     * 2131821616 continues the run, so here a numerically smaller suffix carries a larger value.
     */
    public static final int stringResource1021 = 2131821616;
    public static final int stringResource1022 = 2131821617;
    public static final int stringResource1023 = 2131821618;
    public static final int stringResource1024 = 2131821619;
    public static final int stringResource1025 = 2131821620;
    public static final int stringResource1026 = 2131821621;
    public static final int stringResource1027 = 2131821622;
    public static final int stringResource1028 = 2131821623;
    public static final int stringResource1029 = 2131821624;
    public static final int stringResource1030 = 2131821625;
    public static final int stringResource1031 = 2131821626;
    public static final int stringResource1032 = 2131821627;
    public static final int stringResource1033 = 2131821628;
    public static final int stringResource1034 = 2131821629;
    public static final int stringResource1035 = 2131821630;
    public static final int stringResource1036 = 2131821631;
    public static final int stringResource1037 = 2131821632;
    public static final int stringResource1038 = 2131821633;
    public static final int stringResource1039 = 2131821634;
    public static final int stringResource1040 = 2131821635;
    public static final int stringResource1041 = 2131821636;
    public static final int stringResource1042 = 2131821637;
    public static final int stringResource1043 = 2131821638;
    public static final int stringResource1044 = 2131821639;
    public static final int stringResource1045 = 2131821640;
    public static final int stringResource1046 = 2131821641;
    public static final int stringResource1047 = 2131821642;
    public static final int stringResource1048 = 2131821643;
    public static final int stringResource1049 = 2131821644;
    public static final int stringResource1050 = 2131821645;
    public static final int stringResource1051 = 2131821646;
    public static final int stringResource1052 = 2131821647;
    public static final int stringResource1053 = 2131821648;
    public static final int stringResource1054 = 2131821649;
    public static final int stringResource1055 = 2131821650;
    public static final int stringResource1056 = 2131821651;
    public static final int stringResource1057 = 2131821652;
    public static final int stringResource1058 = 2131821653;
    public static final int stringResource1059 = 2131821654;
    public static final int stringResource1060 = 2131821655;
    public static final int stringResource1061 = 2131821656;
    public static final int stringResource1062 = 2131821657;
    public static final int stringResource1063 = 2131821658;
    public static final int stringResource1064 = 2131821659;
    public static final int stringResource1065 = 2131821660;
    public static final int stringResource1066 = 2131821661;
    public static final int stringResource1067 = 2131821662;
    public static final int stringResource1068 = 2131821663;
    public static final int stringResource1069 = 2131821664;
    public static final int stringResource1070 = 2131821665;
    public static final int stringResource1071 = 2131821666;
    public static final int stringResource1072 = 2131821667;
    public static final int stringResource1073 = 2131821668;
    public static final int stringResource1074 = 2131821669;
    public static final int stringResource1075 = 2131821670;
    public static final int stringResource1076 = 2131821671;
    public static final int stringResource1077 = 2131821672;
    public static final int stringResource1078 = 2131821673;
    public static final int stringResource1079 = 2131821674;
    public static final int stringResource1080 = 2131821675;
    public static final int stringResource1081 = 2131821676;
    public static final int stringResource1082 = 2131821677;
    public static final int stringResource1083 = 2131821678;
    public static final int stringResource1084 = 2131821679;
    public static final int stringResource1085 = 2131821680;
    public static final int stringResource1086 = 2131821681;
    public static final int stringResource1087 = 2131821682;
    public static final int stringResource1088 = 2131821683;
    public static final int stringResource1089 = 2131821684;
    public static final int stringResource1090 = 2131821685;
    public static final int stringResource1091 = 2131821686;
    public static final int stringResource1092 = 2131821687;
    public static final int stringResource1093 = 2131821688;
    public static final int stringResource1094 = 2131821689;
    public static final int stringResource1095 = 2131821690;
    public static final int stringResource1096 = 2131821691;
    public static final int stringResource1097 = 2131821692;
    public static final int stringResource1098 = 2131821693;
    public static final int stringResource1099 = 2131821694;
    /**
     * From stringResource1021 through stringResource1169 the suffix and value rise in step, so
     * value = 2131821616 + (suffix − 1021). For example, 1100 gives 2131821616 + 79 = 2131821695,
     * and 1169 gives 2131821764.
     */
    public static final int stringResource1100 = 2131821695;
    public static final int stringResource1101 = 2131821696;
    public static final int stringResource1102 = 2131821697;
    public static final int stringResource1103 = 2131821698;
    public static final int stringResource1104 = 2131821699;
    public static final int stringResource1105 = 2131821700;
    public static final int stringResource1106 = 2131821701;
    public static final int stringResource1107 = 2131821702;
    public static final int stringResource1108 = 2131821703;
    public static final int stringResource1109 = 2131821704;
    public static final int stringResource1110 = 2131821705;
    public static final int stringResource1111 = 2131821706;
    public static final int stringResource1112 = 2131821707;
    public static final int stringResource1113 = 2131821708;
    public static final int stringResource1114 = 2131821709;
    public static final int stringResource1115 = 2131821710;
    public static final int stringResource1116 = 2131821711;
    public static final int stringResource1117 = 2131821712;
    public static final int stringResource1118 = 2131821713;
    public static final int stringResource1119 = 2131821714;
    public static final int stringResource1120 = 2131821715;
    public static final int stringResource1121 = 2131821716;
    public static final int stringResource1122 = 2131821717;
    public static final int stringResource1123 = 2131821718;
    public static final int stringResource1124 = 2131821719;
    public static final int stringResource1125 = 2131821720;
    public static final int stringResource1126 = 2131821721;
    public static final int stringResource1127 = 2131821722;
    public static final int stringResource1128 = 2131821723;
    public static final int stringResource1129 = 2131821724;
    public static final int stringResource1130 = 2131821725;
    public static final int stringResource1131 = 2131821726;
    public static final int stringResource1132 = 2131821727;
    public static final int stringResource1133 = 2131821728;
    public static final int stringResource1134 = 2131821729;
    public static final int stringResource1135 = 2131821730;
    public static final int stringResource1136 = 2131821731;
    public static final int stringResource1137 = 2131821732;
    public static final int stringResource1138 = 2131821733;
    public static final int stringResource1139 = 2131821734;
    public static final int stringResource1140 = 2131821735;
    public static final int stringResource1141 = 2131821736;
    public static final int stringResource1142 = 2131821737;
    public static final int stringResource1143 = 2131821738;
    public static final int stringResource1144 = 2131821739;
    public static final int stringResource1145 = 2131821740;
    public static final int stringResource1146 = 2131821741;
    public static final int stringResource1147 = 2131821742;
    public static final int stringResource1148 = 2131821743;
    public static final int stringResource1149 = 2131821744;
    public static final int stringResource1150 = 2131821745;
    public static final int stringResource1151 = 2131821746;
    public static final int stringResource1152 = 2131821747;
    public static final int stringResource1153 = 2131821748;
    public static final int stringResource1154 = 2131821749;
    public static final int stringResource1155 = 2131821750;
    public static final int stringResource1156 = 2131821751;
    public static final int stringResource1157 = 2131821752;
    public static final int stringResource1158 = 2131821753;
    public static final int stringResource1159 = 2131821754;
    public static final int stringResource1160 = 2131821755;
    public static final int stringResource1161 = 2131821756;
    public static final int stringResource1162 = 2131821757;
    public static final int stringResource1163 = 2131821758;
    public static final int stringResource1164 = 2131821759;
    public static final int stringResource1165 = 2131821760;
    public static final int stringResource1166 = 2131821761;
    public static final int stringResource1167 = 2131821762;
    public static final int stringResource1168 = 2131821763;
    public static final int stringResource1169 = 2131821764;
    /**
     * No field has suffix 1170, so stringResource1171 takes the next value, 2131821765. From here
     * the rule "2131821616 + (suffix − 1021)" is off by one, and lookups must count fields rather
     * than suffixes.
     */
    public static final int stringResource1171 = 2131821765;
    public static final int stringResource1172 = 2131821766;
    public static final int stringResource1173 = 2131821767;
    public static final int stringResource1174 = 2131821768;
    public static final int stringResource1175 = 2131821769;
    public static final int stringResource1176 = 2131821770;
    public static final int stringResource1177 = 2131821771;
    public static final int stringResource1178 = 2131821772;
    public static final int stringResource1179 = 2131821773;
    public static final int stringResource1180 = 2131821774;
    public static final int stringResource1181 = 2131821775;
    public static final int stringResource1182 = 2131821776;
    public static final int stringResource1183 = 2131821777;
    public static final int stringResource1184 = 2131821778;
    public static final int stringResource1185 = 2131821779;
    public static final int stringResource1186 = 2131821780;
    public static final int stringResource1187 = 2131821781;
    /**
     * Suffix 1188 is absent, so 1189 receives 2131821782, just one above stringResource1187's
     * 2131821781.
     */
    public static final int stringResource1189 = 2131821782;
    public static final int stringResource1190 = 2131821783;
    public static final int stringResource1191 = 2131821784;
    public static final int stringResource1192 = 2131821785;
    public static final int stringResource1193 = 2131821786;
    public static final int stringResource1194 = 2131821787;
    public static final int stringResource1195 = 2131821788;
    /**
     * Suffix 1196 is absent, so stringResource1197 gets 2131821789, directly after
     * stringResource1195's 2131821788.
     */
    public static final int stringResource1197 = 2131821789;
    /**
     * Suffix 1198 is absent too, so stringResource1199 is 2131821790. Through stringResource1390
     * the value is then 2131821790 + (suffix − 1199).
     */
    public static final int stringResource1199 = 2131821790;
    public static final int stringResource1200 = 2131821791;
    public static final int stringResource1201 = 2131821792;
    public static final int stringResource1202 = 2131821793;
    public static final int stringResource1203 = 2131821794;
    public static final int stringResource1204 = 2131821795;
    public static final int stringResource1205 = 2131821796;
    public static final int stringResource1206 = 2131821797;
    public static final int stringResource1207 = 2131821798;
    public static final int stringResource1208 = 2131821799;
    public static final int stringResource1209 = 2131821800;
    public static final int stringResource1210 = 2131821801;
    public static final int stringResource1211 = 2131821802;
    public static final int stringResource1212 = 2131821803;
    public static final int stringResource1213 = 2131821804;
    public static final int stringResource1214 = 2131821805;
    public static final int stringResource1215 = 2131821806;
    public static final int stringResource1216 = 2131821807;
    public static final int stringResource1217 = 2131821808;
    public static final int stringResource1218 = 2131821809;
    public static final int stringResource1219 = 2131821810;
    public static final int stringResource1220 = 2131821811;
    public static final int stringResource1221 = 2131821812;
    public static final int stringResource1222 = 2131821813;
    public static final int stringResource1223 = 2131821814;
    public static final int stringResource1224 = 2131821815;
    public static final int stringResource1225 = 2131821816;
    public static final int stringResource1226 = 2131821817;
    public static final int stringResource1227 = 2131821818;
    public static final int stringResource1228 = 2131821819;
    public static final int stringResource1229 = 2131821820;
    public static final int stringResource1230 = 2131821821;
    public static final int stringResource1231 = 2131821822;
    public static final int stringResource1232 = 2131821823;
    public static final int stringResource1233 = 2131821824;
    public static final int stringResource1234 = 2131821825;
    public static final int stringResource1235 = 2131821826;
    public static final int stringResource1236 = 2131821827;
    public static final int stringResource1237 = 2131821828;
    public static final int stringResource1238 = 2131821829;
    public static final int stringResource1239 = 2131821830;
    public static final int stringResource1240 = 2131821831;
    public static final int stringResource1241 = 2131821832;
    public static final int stringResource1242 = 2131821833;
    public static final int stringResource1243 = 2131821834;
    public static final int stringResource1244 = 2131821835;
    public static final int stringResource1245 = 2131821836;
    public static final int stringResource1246 = 2131821837;
    public static final int stringResource1247 = 2131821838;
    public static final int stringResource1248 = 2131821839;
    public static final int stringResource1249 = 2131821840;
    public static final int stringResource1250 = 2131821841;
    public static final int stringResource1251 = 2131821842;
    public static final int stringResource1252 = 2131821843;
    public static final int stringResource1253 = 2131821844;
    public static final int stringResource1254 = 2131821845;
    public static final int stringResource1255 = 2131821846;
    public static final int stringResource1256 = 2131821847;
    public static final int stringResource1257 = 2131821848;
    public static final int stringResource1258 = 2131821849;
    public static final int stringResource1259 = 2131821850;
    public static final int stringResource1260 = 2131821851;
    public static final int stringResource1261 = 2131821852;
    public static final int stringResource1262 = 2131821853;
    public static final int stringResource1263 = 2131821854;
    public static final int stringResource1264 = 2131821855;
    public static final int stringResource1265 = 2131821856;
    public static final int stringResource1266 = 2131821857;
    public static final int stringResource1267 = 2131821858;
    public static final int stringResource1268 = 2131821859;
    public static final int stringResource1269 = 2131821860;
    public static final int stringResource1270 = 2131821861;
    public static final int stringResource1271 = 2131821862;
    public static final int stringResource1272 = 2131821863;
    public static final int stringResource1273 = 2131821864;
    public static final int stringResource1274 = 2131821865;
    public static final int stringResource1275 = 2131821866;
    public static final int stringResource1276 = 2131821867;
    public static final int stringResource1277 = 2131821868;
    public static final int stringResource1278 = 2131821869;
    public static final int stringResource1279 = 2131821870;
    public static final int stringResource1280 = 2131821871;
    public static final int stringResource1281 = 2131821872;
    public static final int stringResource1282 = 2131821873;
    public static final int stringResource1283 = 2131821874;
    public static final int stringResource1284 = 2131821875;
    public static final int stringResource1285 = 2131821876;
    public static final int stringResource1286 = 2131821877;
    public static final int stringResource1287 = 2131821878;
    public static final int stringResource1288 = 2131821879;
    public static final int stringResource1289 = 2131821880;
    public static final int stringResource1290 = 2131821881;
    public static final int stringResource1291 = 2131821882;
    public static final int stringResource1292 = 2131821883;
    public static final int stringResource1293 = 2131821884;
    public static final int stringResource1294 = 2131821885;
    public static final int stringResource1295 = 2131821886;
    public static final int stringResource1296 = 2131821887;
    public static final int stringResource1297 = 2131821888;
    public static final int stringResource1298 = 2131821889;
    public static final int stringResource1299 = 2131821890;
    /**
     * A worked check of the rule for this stretch: 1300 − 1199 = 101, and 2131821790 + 101 =
     * 2131821891, which matches this field.
     */
    public static final int stringResource1300 = 2131821891;
    public static final int stringResource1301 = 2131821892;
    public static final int stringResource1302 = 2131821893;
    public static final int stringResource1303 = 2131821894;
    public static final int stringResource1304 = 2131821895;
    public static final int stringResource1305 = 2131821896;
    public static final int stringResource1306 = 2131821897;
    public static final int stringResource1307 = 2131821898;
    public static final int stringResource1308 = 2131821899;
    public static final int stringResource1309 = 2131821900;
    public static final int stringResource1310 = 2131821901;
    public static final int stringResource1311 = 2131821902;
    public static final int stringResource1312 = 2131821903;
    public static final int stringResource1313 = 2131821904;
    public static final int stringResource1314 = 2131821905;
    public static final int stringResource1315 = 2131821906;
    public static final int stringResource1316 = 2131821907;
    public static final int stringResource1317 = 2131821908;
    public static final int stringResource1318 = 2131821909;
    public static final int stringResource1319 = 2131821910;
    public static final int stringResource1320 = 2131821911;
    public static final int stringResource1321 = 2131821912;
    public static final int stringResource1322 = 2131821913;
    public static final int stringResource1323 = 2131821914;
    public static final int stringResource1324 = 2131821915;
    public static final int stringResource1325 = 2131821916;
    public static final int stringResource1326 = 2131821917;
    public static final int stringResource1327 = 2131821918;
    public static final int stringResource1328 = 2131821919;
    public static final int stringResource1329 = 2131821920;
    public static final int stringResource1330 = 2131821921;
    public static final int stringResource1331 = 2131821922;
    public static final int stringResource1332 = 2131821923;
    public static final int stringResource1333 = 2131821924;
    public static final int stringResource1334 = 2131821925;
    public static final int stringResource1335 = 2131821926;
    public static final int stringResource1336 = 2131821927;
    public static final int stringResource1337 = 2131821928;
    public static final int stringResource1338 = 2131821929;
    public static final int stringResource1339 = 2131821930;
    public static final int stringResource1340 = 2131821931;
    public static final int stringResource1341 = 2131821932;
    public static final int stringResource1342 = 2131821933;
    public static final int stringResource1343 = 2131821934;
    public static final int stringResource1344 = 2131821935;
    public static final int stringResource1345 = 2131821936;
    public static final int stringResource1346 = 2131821937;
    public static final int stringResource1347 = 2131821938;
    public static final int stringResource1348 = 2131821939;
    public static final int stringResource1349 = 2131821940;
    public static final int stringResource1350 = 2131821941;
    public static final int stringResource1351 = 2131821942;
    public static final int stringResource1352 = 2131821943;
    public static final int stringResource1353 = 2131821944;
    public static final int stringResource1354 = 2131821945;
    public static final int stringResource1355 = 2131821946;
    public static final int stringResource1356 = 2131821947;
    public static final int stringResource1357 = 2131821948;
    public static final int stringResource1358 = 2131821949;
    public static final int stringResource1359 = 2131821950;
    public static final int stringResource1360 = 2131821951;
    public static final int stringResource1361 = 2131821952;
    public static final int stringResource1362 = 2131821953;
    public static final int stringResource1363 = 2131821954;
    public static final int stringResource1364 = 2131821955;
    public static final int stringResource1365 = 2131821956;
    public static final int stringResource1366 = 2131821957;
    public static final int stringResource1367 = 2131821958;
    public static final int stringResource1368 = 2131821959;
    public static final int stringResource1369 = 2131821960;
    public static final int stringResource1370 = 2131821961;
    public static final int stringResource1371 = 2131821962;
    public static final int stringResource1372 = 2131821963;
    public static final int stringResource1373 = 2131821964;
    public static final int stringResource1374 = 2131821965;
    public static final int stringResource1375 = 2131821966;
    public static final int stringResource1376 = 2131821967;
    public static final int stringResource1377 = 2131821968;
    public static final int stringResource1378 = 2131821969;
    public static final int stringResource1379 = 2131821970;
    public static final int stringResource1380 = 2131821971;
    public static final int stringResource1381 = 2131821972;
    public static final int stringResource1382 = 2131821973;
    public static final int stringResource1383 = 2131821974;
    public static final int stringResource1384 = 2131821975;
    public static final int stringResource1385 = 2131821976;
    public static final int stringResource1386 = 2131821977;
    public static final int stringResource1387 = 2131821978;
    public static final int stringResource1388 = 2131821979;
    public static final int stringResource1389 = 2131821980;
    public static final int stringResource1390 = 2131821981;
    /**
     * Suffixes 1391 to 1393 are absent, so stringResource1394 takes 2131821982, one above
     * stringResource1390's 2131821981. From here to the end the value is 2131821982 + (suffix −
     * 1394).
     */
    public static final int stringResource1394 = 2131821982;
    public static final int stringResource1395 = 2131821983;
    public static final int stringResource1396 = 2131821984;
    public static final int stringResource1397 = 2131821985;
    public static final int stringResource1398 = 2131821986;
    public static final int stringResource1399 = 2131821987;
    public static final int stringResource1400 = 2131821988;
    public static final int stringResource1401 = 2131821989;
    public static final int stringResource1402 = 2131821990;
    public static final int stringResource1403 = 2131821991;
    public static final int stringResource1404 = 2131821992;
    public static final int stringResource1405 = 2131821993;
    public static final int stringResource1406 = 2131821994;
    public static final int stringResource1407 = 2131821995;
    public static final int stringResource1408 = 2131821996;
    public static final int stringResource1409 = 2131821997;
    public static final int stringResource1410 = 2131821998;
    public static final int stringResource1411 = 2131821999;
    public static final int stringResource1412 = 2131822000;
    public static final int stringResource1413 = 2131822001;
    public static final int stringResource1414 = 2131822002;
    public static final int stringResource1415 = 2131822003;
    public static final int stringResource1416 = 2131822004;
    public static final int stringResource1417 = 2131822005;
    public static final int stringResource1418 = 2131822006;
    public static final int stringResource1419 = 2131822007;
    public static final int stringResource1420 = 2131822008;
    public static final int stringResource1421 = 2131822009;
    public static final int stringResource1422 = 2131822010;
    public static final int stringResource1423 = 2131822011;
    public static final int stringResource1424 = 2131822012;
    public static final int stringResource1425 = 2131822013;
    public static final int stringResource1426 = 2131822014;
    public static final int stringResource1427 = 2131822015;
    public static final int stringResource1428 = 2131822016;
    public static final int stringResource1429 = 2131822017;
    public static final int stringResource1430 = 2131822018;
    public static final int stringResource1431 = 2131822019;
    public static final int stringResource1432 = 2131822020;
    public static final int stringResource1433 = 2131822021;
    public static final int stringResource1434 = 2131822022;
    public static final int stringResource1435 = 2131822023;
    public static final int stringResource1436 = 2131822024;
    public static final int stringResource1437 = 2131822025;
    public static final int stringResource1438 = 2131822026;
    public static final int stringResource1439 = 2131822027;
    public static final int stringResource1440 = 2131822028;
    public static final int stringResource1441 = 2131822029;
    public static final int stringResource1442 = 2131822030;
    public static final int stringResource1443 = 2131822031;
    public static final int stringResource1444 = 2131822032;
    public static final int stringResource1445 = 2131822033;
    public static final int stringResource1446 = 2131822034;
    public static final int stringResource1447 = 2131822035;
    public static final int stringResource1448 = 2131822036;
    public static final int stringResource1449 = 2131822037;
    public static final int stringResource1450 = 2131822038;
    public static final int stringResource1451 = 2131822039;
    /**
     * Last and highest value. 2131822040 − 2131821544 = 496, so the fields from the first to this
     * one hold 497 distinct consecutive values with no value skipped. It also fits by 1394 + 58 =
     * 1452 under the rule that starts at stringResource1394.
     */
    public static final int stringResource1452 = 2131822040;
}
