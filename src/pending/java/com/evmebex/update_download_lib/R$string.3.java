/*
 * Maps names to int ids for string resources, with one public static final field per string and no
 * methods or mutable state. The values are consecutive integers that rise by one per field, from
 * 2131821543 to 2131822041. That gives 499 fields covering the range with no gap or repeat, even
 * where the numeric suffixes in the names skip. Every field is a compile-time constant, so code
 * that reads one gets the number built into its own class file at compile time, and such callers
 * must be rebuilt whenever a value here changes.
 */
package com.evmebex.update_download_lib;

// String resource ids.
public final class R$string {
  /**
   * Opens a run of suffixes from 1000140 to 1000178 with no suffix missing, so inside that run the
   * value is 2131821543 plus the suffix minus 1000140. For example, stringId1000160 gives
   * 2131821543 + 20 = 2131821563, which matches its literal.
   */
  public static final int stringId1000140 = 2131821543;

  public static final int stringId1000141 = 2131821544;

  public static final int stringId1000142 = 2131821545;

  public static final int stringId1000143 = 2131821546;

  public static final int stringId1000144 = 2131821547;

  public static final int stringId1000145 = 2131821548;

  public static final int stringId1000146 = 2131821549;

  public static final int stringId1000147 = 2131821550;

  public static final int stringId1000148 = 2131821551;

  public static final int stringId1000149 = 2131821552;

  public static final int stringId1000150 = 2131821553;

  public static final int stringId1000151 = 2131821554;

  public static final int stringId1000152 = 2131821555;

  public static final int stringId1000153 = 2131821556;

  public static final int stringId1000154 = 2131821557;

  public static final int stringId1000155 = 2131821558;

  public static final int stringId1000156 = 2131821559;

  public static final int stringId1000157 = 2131821560;

  public static final int stringId1000158 = 2131821561;

  /**
   * Counting this declaration's position from the first field as 19, the value is 2131821543 + 19
   * = 2131821562. This position rule holds for every field in the class because each literal is
   * exactly one above the one declared before it, so inserting a field in the middle would shift
   * the rule for all later fields.
   */
  public static final int stringId1000159 = 2131821562;

  public static final int stringId1000160 = 2131821563;

  public static final int stringId1000161 = 2131821564;

  public static final int stringId1000162 = 2131821565;

  public static final int stringId1000163 = 2131821566;

  public static final int stringId1000164 = 2131821567;

  public static final int stringId1000165 = 2131821568;

  public static final int stringId1000166 = 2131821569;

  public static final int stringId1000167 = 2131821570;

  public static final int stringId1000168 = 2131821571;

  public static final int stringId1000169 = 2131821572;

  public static final int stringId1000170 = 2131821573;

  public static final int stringId1000171 = 2131821574;

  public static final int stringId1000172 = 2131821575;

  public static final int stringId1000173 = 2131821576;

  public static final int stringId1000174 = 2131821577;

  public static final int stringId1000175 = 2131821578;

  public static final int stringId1000176 = 2131821579;

  public static final int stringId1000177 = 2131821580;

  public static final int stringId1000178 = 2131821581;

  /**
   * The suffix jumps from 1000178 to 1000190, yet the value only steps from 2131821581 to
   * 2131821582. So no field here carries the suffixes 1000179 through 1000189, and code that
   * builds a field name from a number in that range will find nothing in this class.
   */
  public static final int stringId1000190 = 2131821582;

  public static final int stringId1000191 = 2131821583;

  public static final int stringId1000192 = 2131821584;

  public static final int stringId1000193 = 2131821585;

  public static final int stringId1000194 = 2131821586;

  public static final int stringId1000195 = 2131821587;

  public static final int stringId1000196 = 2131821588;

  public static final int stringId1000197 = 2131821589;

  public static final int stringId1000198 = 2131821590;

  public static final int stringId1000199 = 2131821591;

  public static final int stringId1000200 = 2131821592;

  public static final int stringId1000201 = 2131821593;

  public static final int stringId1000202 = 2131821594;

  public static final int stringId1000203 = 2131821595;

  public static final int stringId1000204 = 2131821596;

  public static final int stringId1000205 = 2131821597;

  public static final int stringId1000206 = 2131821598;

  public static final int stringId1000207 = 2131821599;

  /**
   * Within the run from 1000190 to 1000221, the value is 2131821582 plus the suffix minus 1000190.
   * For example, stringId1000208 gives 2131821582 + 18 = 2131821600, which matches its literal.
   * This offset is one smaller in suffix terms than the earlier run's because of the skip above
   * it.
   */
  public static final int stringId1000208 = 2131821600;

  public static final int stringId1000209 = 2131821601;

  public static final int stringId1000210 = 2131821602;

  public static final int stringId1000211 = 2131821603;

  public static final int stringId1000212 = 2131821604;

  public static final int stringId1000213 = 2131821605;

  public static final int stringId1000214 = 2131821606;

  public static final int stringId1000215 = 2131821607;

  public static final int stringId1000216 = 2131821608;

  public static final int stringId1000217 = 2131821609;

  public static final int stringId1000218 = 2131821610;

  public static final int stringId1000219 = 2131821611;

  public static final int stringId1000220 = 2131821612;

  public static final int stringId1000221 = 2131821613;

  /**
   * The suffix jumps from 1000221 to 1000250 while the value keeps counting, from 2131821613 to
   * 2131821614. The suffix is therefore no guide to how far apart two ids are: stringId1000221 and
   * stringId1000250 differ by 29 in name but by 1 in value.
   */
  public static final int stringId1000250 = 2131821614;

  public static final int stringId1000251 = 2131821615;

  /**
   * Names switch here from seven-digit to four-digit suffixes while the ids keep rising.
   * stringId1021 holds 2131821616, one above stringId1000251. Ordering fields by the number in the
   * name puts this series first, but ordering by value puts it after the seven-digit series, so
   * the two orders must not be mixed.
   */
  public static final int stringId1021 = 2131821616;

  public static final int stringId1022 = 2131821617;

  public static final int stringId1023 = 2131821618;

  public static final int stringId1024 = 2131821619;

  public static final int stringId1025 = 2131821620;

  public static final int stringId1026 = 2131821621;

  public static final int stringId1027 = 2131821622;

  public static final int stringId1028 = 2131821623;

  public static final int stringId1029 = 2131821624;

  public static final int stringId1030 = 2131821625;

  public static final int stringId1031 = 2131821626;

  public static final int stringId1032 = 2131821627;

  public static final int stringId1033 = 2131821628;

  public static final int stringId1034 = 2131821629;

  public static final int stringId1035 = 2131821630;

  public static final int stringId1036 = 2131821631;

  public static final int stringId1037 = 2131821632;

  public static final int stringId1038 = 2131821633;

  public static final int stringId1039 = 2131821634;

  /**
   * The four-digit run from 1021 to 1169 has no missing suffix, so the value is 2131821616 plus
   * the suffix minus 1021. For example, stringId1040 gives 2131821616 + 19 = 2131821635.
   */
  public static final int stringId1040 = 2131821635;

  public static final int stringId1041 = 2131821636;

  public static final int stringId1042 = 2131821637;

  public static final int stringId1043 = 2131821638;

  public static final int stringId1044 = 2131821639;

  public static final int stringId1045 = 2131821640;

  public static final int stringId1046 = 2131821641;

  public static final int stringId1047 = 2131821642;

  public static final int stringId1048 = 2131821643;

  public static final int stringId1049 = 2131821644;

  public static final int stringId1050 = 2131821645;

  public static final int stringId1051 = 2131821646;

  public static final int stringId1052 = 2131821647;

  public static final int stringId1053 = 2131821648;

  public static final int stringId1054 = 2131821649;

  public static final int stringId1055 = 2131821650;

  public static final int stringId1056 = 2131821651;

  public static final int stringId1057 = 2131821652;

  public static final int stringId1058 = 2131821653;

  public static final int stringId1059 = 2131821654;

  public static final int stringId1060 = 2131821655;

  public static final int stringId1061 = 2131821656;

  public static final int stringId1062 = 2131821657;

  public static final int stringId1063 = 2131821658;

  public static final int stringId1064 = 2131821659;

  public static final int stringId1065 = 2131821660;

  public static final int stringId1066 = 2131821661;

  public static final int stringId1067 = 2131821662;

  public static final int stringId1068 = 2131821663;

  public static final int stringId1069 = 2131821664;

  public static final int stringId1070 = 2131821665;

  public static final int stringId1071 = 2131821666;

  public static final int stringId1072 = 2131821667;

  public static final int stringId1073 = 2131821668;

  public static final int stringId1074 = 2131821669;

  public static final int stringId1075 = 2131821670;

  public static final int stringId1076 = 2131821671;

  public static final int stringId1077 = 2131821672;

  public static final int stringId1078 = 2131821673;

  public static final int stringId1079 = 2131821674;

  public static final int stringId1080 = 2131821675;

  public static final int stringId1081 = 2131821676;

  public static final int stringId1082 = 2131821677;

  public static final int stringId1083 = 2131821678;

  public static final int stringId1084 = 2131821679;

  public static final int stringId1085 = 2131821680;

  public static final int stringId1086 = 2131821681;

  public static final int stringId1087 = 2131821682;

  public static final int stringId1088 = 2131821683;

  public static final int stringId1089 = 2131821684;

  public static final int stringId1090 = 2131821685;

  public static final int stringId1091 = 2131821686;

  public static final int stringId1092 = 2131821687;

  public static final int stringId1093 = 2131821688;

  public static final int stringId1094 = 2131821689;

  public static final int stringId1095 = 2131821690;

  public static final int stringId1096 = 2131821691;

  public static final int stringId1097 = 2131821692;

  public static final int stringId1098 = 2131821693;

  public static final int stringId1099 = 2131821694;

  /**
   * A check by position: this field is 152 places after the first, so 2131821543 + 152 =
   * 2131821695. The suffix rule agrees: 2131821616 + (1100 - 1021) = 2131821695.
   */
  public static final int stringId1100 = 2131821695;

  public static final int stringId1101 = 2131821696;

  public static final int stringId1102 = 2131821697;

  public static final int stringId1103 = 2131821698;

  public static final int stringId1104 = 2131821699;

  public static final int stringId1105 = 2131821700;

  public static final int stringId1106 = 2131821701;

  public static final int stringId1107 = 2131821702;

  public static final int stringId1108 = 2131821703;

  public static final int stringId1109 = 2131821704;

  public static final int stringId1110 = 2131821705;

  public static final int stringId1111 = 2131821706;

  public static final int stringId1112 = 2131821707;

  public static final int stringId1113 = 2131821708;

  public static final int stringId1114 = 2131821709;

  public static final int stringId1115 = 2131821710;

  public static final int stringId1116 = 2131821711;

  public static final int stringId1117 = 2131821712;

  public static final int stringId1118 = 2131821713;

  public static final int stringId1119 = 2131821714;

  public static final int stringId1120 = 2131821715;

  public static final int stringId1121 = 2131821716;

  public static final int stringId1122 = 2131821717;

  public static final int stringId1123 = 2131821718;

  public static final int stringId1124 = 2131821719;

  public static final int stringId1125 = 2131821720;

  public static final int stringId1126 = 2131821721;

  public static final int stringId1127 = 2131821722;

  public static final int stringId1128 = 2131821723;

  public static final int stringId1129 = 2131821724;

  public static final int stringId1130 = 2131821725;

  public static final int stringId1131 = 2131821726;

  public static final int stringId1132 = 2131821727;

  public static final int stringId1133 = 2131821728;

  public static final int stringId1134 = 2131821729;

  public static final int stringId1135 = 2131821730;

  public static final int stringId1136 = 2131821731;

  public static final int stringId1137 = 2131821732;

  public static final int stringId1138 = 2131821733;

  public static final int stringId1139 = 2131821734;

  public static final int stringId1140 = 2131821735;

  public static final int stringId1141 = 2131821736;

  public static final int stringId1142 = 2131821737;

  public static final int stringId1143 = 2131821738;

  public static final int stringId1144 = 2131821739;

  public static final int stringId1145 = 2131821740;

  public static final int stringId1146 = 2131821741;

  public static final int stringId1147 = 2131821742;

  public static final int stringId1148 = 2131821743;

  public static final int stringId1149 = 2131821744;

  public static final int stringId1150 = 2131821745;

  public static final int stringId1151 = 2131821746;

  public static final int stringId1152 = 2131821747;

  public static final int stringId1153 = 2131821748;

  public static final int stringId1154 = 2131821749;

  public static final int stringId1155 = 2131821750;

  public static final int stringId1156 = 2131821751;

  public static final int stringId1157 = 2131821752;

  public static final int stringId1158 = 2131821753;

  public static final int stringId1159 = 2131821754;

  public static final int stringId1160 = 2131821755;

  public static final int stringId1161 = 2131821756;

  public static final int stringId1162 = 2131821757;

  public static final int stringId1163 = 2131821758;

  public static final int stringId1164 = 2131821759;

  public static final int stringId1165 = 2131821760;

  public static final int stringId1166 = 2131821761;

  public static final int stringId1167 = 2131821762;

  public static final int stringId1168 = 2131821763;

  public static final int stringId1169 = 2131821764;

  /**
   * Suffix 1170 is absent. The suffix rule from stringId1021 would give 2131821616 + 150 =
   * 2131821766 for this field, but the literal is 2131821765. The offset between name and value
   * shrinks by one here and stays shifted for the rest of the class.
   */
  public static final int stringId1171 = 2131821765;

  public static final int stringId1172 = 2131821766;

  public static final int stringId1173 = 2131821767;

  public static final int stringId1174 = 2131821768;

  public static final int stringId1175 = 2131821769;

  public static final int stringId1176 = 2131821770;

  public static final int stringId1177 = 2131821771;

  public static final int stringId1178 = 2131821772;

  public static final int stringId1179 = 2131821773;

  public static final int stringId1180 = 2131821774;

  public static final int stringId1181 = 2131821775;

  public static final int stringId1182 = 2131821776;

  public static final int stringId1183 = 2131821777;

  public static final int stringId1184 = 2131821778;

  public static final int stringId1185 = 2131821779;

  public static final int stringId1186 = 2131821780;

  public static final int stringId1187 = 2131821781;

  /**
   * Suffix 1188 is absent, so stringId1187 at 2131821781 is followed directly by this field at
   * 2131821782. This is the second place in the four-digit series where the name-to-value offset
   * shrinks by one.
   */
  public static final int stringId1189 = 2131821782;

  public static final int stringId1190 = 2131821783;

  public static final int stringId1191 = 2131821784;

  public static final int stringId1192 = 2131821785;

  public static final int stringId1193 = 2131821786;

  public static final int stringId1194 = 2131821787;

  public static final int stringId1195 = 2131821788;

  /**
   * Suffix 1196 is absent. stringId1195 holds 2131821788 and this field holds 2131821789.
   */
  public static final int stringId1197 = 2131821789;

  /**
   * Suffix 1198 is also absent, so the last four declarations step by 2 in name but by 1 in value
   * each time. From here on, the suffixes run without a gap up to 1390.
   */
  public static final int stringId1199 = 2131821790;

  public static final int stringId1200 = 2131821791;

  public static final int stringId1201 = 2131821792;

  public static final int stringId1202 = 2131821793;

  public static final int stringId1203 = 2131821794;

  public static final int stringId1204 = 2131821795;

  public static final int stringId1205 = 2131821796;

  public static final int stringId1206 = 2131821797;

  public static final int stringId1207 = 2131821798;

  public static final int stringId1208 = 2131821799;

  public static final int stringId1209 = 2131821800;

  public static final int stringId1210 = 2131821801;

  public static final int stringId1211 = 2131821802;

  public static final int stringId1212 = 2131821803;

  public static final int stringId1213 = 2131821804;

  public static final int stringId1214 = 2131821805;

  public static final int stringId1215 = 2131821806;

  public static final int stringId1216 = 2131821807;

  public static final int stringId1217 = 2131821808;

  public static final int stringId1218 = 2131821809;

  public static final int stringId1219 = 2131821810;

  public static final int stringId1220 = 2131821811;

  public static final int stringId1221 = 2131821812;

  public static final int stringId1222 = 2131821813;

  public static final int stringId1223 = 2131821814;

  public static final int stringId1224 = 2131821815;

  public static final int stringId1225 = 2131821816;

  public static final int stringId1226 = 2131821817;

  public static final int stringId1227 = 2131821818;

  public static final int stringId1228 = 2131821819;

  public static final int stringId1229 = 2131821820;

  public static final int stringId1230 = 2131821821;

  public static final int stringId1231 = 2131821822;

  public static final int stringId1232 = 2131821823;

  public static final int stringId1233 = 2131821824;

  public static final int stringId1234 = 2131821825;

  public static final int stringId1235 = 2131821826;

  public static final int stringId1236 = 2131821827;

  public static final int stringId1237 = 2131821828;

  public static final int stringId1238 = 2131821829;

  public static final int stringId1239 = 2131821830;

  public static final int stringId1240 = 2131821831;

  public static final int stringId1241 = 2131821832;

  public static final int stringId1242 = 2131821833;

  public static final int stringId1243 = 2131821834;

  public static final int stringId1244 = 2131821835;

  public static final int stringId1245 = 2131821836;

  public static final int stringId1246 = 2131821837;

  public static final int stringId1247 = 2131821838;

  public static final int stringId1248 = 2131821839;

  /**
   * Each field is a constant expression, so it can appear as a case label in a switch. Two labels
   * with equal values would not compile, and no two fields here share a value, so any mix of them
   * is accepted as labels.
   */
  public static final int stringId1249 = 2131821840;

  public static final int stringId1250 = 2131821841;

  public static final int stringId1251 = 2131821842;

  public static final int stringId1252 = 2131821843;

  public static final int stringId1253 = 2131821844;

  public static final int stringId1254 = 2131821845;

  public static final int stringId1255 = 2131821846;

  public static final int stringId1256 = 2131821847;

  public static final int stringId1257 = 2131821848;

  public static final int stringId1258 = 2131821849;

  public static final int stringId1259 = 2131821850;

  public static final int stringId1260 = 2131821851;

  public static final int stringId1261 = 2131821852;

  public static final int stringId1262 = 2131821853;

  public static final int stringId1263 = 2131821854;

  public static final int stringId1264 = 2131821855;

  public static final int stringId1265 = 2131821856;

  public static final int stringId1266 = 2131821857;

  public static final int stringId1267 = 2131821858;

  public static final int stringId1268 = 2131821859;

  public static final int stringId1269 = 2131821860;

  public static final int stringId1270 = 2131821861;

  public static final int stringId1271 = 2131821862;

  public static final int stringId1272 = 2131821863;

  public static final int stringId1273 = 2131821864;

  public static final int stringId1274 = 2131821865;

  public static final int stringId1275 = 2131821866;

  public static final int stringId1276 = 2131821867;

  public static final int stringId1277 = 2131821868;

  public static final int stringId1278 = 2131821869;

  public static final int stringId1279 = 2131821870;

  public static final int stringId1280 = 2131821871;

  public static final int stringId1281 = 2131821872;

  public static final int stringId1282 = 2131821873;

  public static final int stringId1283 = 2131821874;

  public static final int stringId1284 = 2131821875;

  public static final int stringId1285 = 2131821876;

  public static final int stringId1286 = 2131821877;

  public static final int stringId1287 = 2131821878;

  public static final int stringId1288 = 2131821879;

  public static final int stringId1289 = 2131821880;

  public static final int stringId1290 = 2131821881;

  public static final int stringId1291 = 2131821882;

  public static final int stringId1292 = 2131821883;

  public static final int stringId1293 = 2131821884;

  public static final int stringId1294 = 2131821885;

  public static final int stringId1295 = 2131821886;

  public static final int stringId1296 = 2131821887;

  public static final int stringId1297 = 2131821888;

  public static final int stringId1298 = 2131821889;

  /**
   * In the gap-free run from 1199 to 1390, the value is 2131821790 plus the suffix minus 1199. For
   * example, stringId1299 gives 2131821790 + 100 = 2131821890, which matches its literal.
   */
  public static final int stringId1299 = 2131821890;

  public static final int stringId1300 = 2131821891;

  public static final int stringId1301 = 2131821892;

  public static final int stringId1302 = 2131821893;

  public static final int stringId1303 = 2131821894;

  public static final int stringId1304 = 2131821895;

  public static final int stringId1305 = 2131821896;

  public static final int stringId1306 = 2131821897;

  public static final int stringId1307 = 2131821898;

  public static final int stringId1308 = 2131821899;

  public static final int stringId1309 = 2131821900;

  public static final int stringId1310 = 2131821901;

  public static final int stringId1311 = 2131821902;

  public static final int stringId1312 = 2131821903;

  public static final int stringId1313 = 2131821904;

  public static final int stringId1314 = 2131821905;

  public static final int stringId1315 = 2131821906;

  public static final int stringId1316 = 2131821907;

  public static final int stringId1317 = 2131821908;

  public static final int stringId1318 = 2131821909;

  public static final int stringId1319 = 2131821910;

  public static final int stringId1320 = 2131821911;

  public static final int stringId1321 = 2131821912;

  public static final int stringId1322 = 2131821913;

  public static final int stringId1323 = 2131821914;

  public static final int stringId1324 = 2131821915;

  public static final int stringId1325 = 2131821916;

  public static final int stringId1326 = 2131821917;

  public static final int stringId1327 = 2131821918;

  public static final int stringId1328 = 2131821919;

  public static final int stringId1329 = 2131821920;

  public static final int stringId1330 = 2131821921;

  public static final int stringId1331 = 2131821922;

  public static final int stringId1332 = 2131821923;

  public static final int stringId1333 = 2131821924;

  public static final int stringId1334 = 2131821925;

  public static final int stringId1335 = 2131821926;

  public static final int stringId1336 = 2131821927;

  public static final int stringId1337 = 2131821928;

  public static final int stringId1338 = 2131821929;

  public static final int stringId1339 = 2131821930;

  public static final int stringId1340 = 2131821931;

  public static final int stringId1341 = 2131821932;

  public static final int stringId1342 = 2131821933;

  public static final int stringId1343 = 2131821934;

  public static final int stringId1344 = 2131821935;

  public static final int stringId1345 = 2131821936;

  public static final int stringId1346 = 2131821937;

  public static final int stringId1347 = 2131821938;

  public static final int stringId1348 = 2131821939;

  /**
   * The same rule gives stringId1349 as 2131821790 + 150 = 2131821940. It also gives the run's
   * last field, stringId1390, as 2131821790 + 191 = 2131821981.
   */
  public static final int stringId1349 = 2131821940;

  public static final int stringId1350 = 2131821941;

  public static final int stringId1351 = 2131821942;

  public static final int stringId1352 = 2131821943;

  public static final int stringId1353 = 2131821944;

  public static final int stringId1354 = 2131821945;

  public static final int stringId1355 = 2131821946;

  public static final int stringId1356 = 2131821947;

  public static final int stringId1357 = 2131821948;

  public static final int stringId1358 = 2131821949;

  public static final int stringId1359 = 2131821950;

  public static final int stringId1360 = 2131821951;

  public static final int stringId1361 = 2131821952;

  public static final int stringId1362 = 2131821953;

  public static final int stringId1363 = 2131821954;

  public static final int stringId1364 = 2131821955;

  public static final int stringId1365 = 2131821956;

  public static final int stringId1366 = 2131821957;

  public static final int stringId1367 = 2131821958;

  public static final int stringId1368 = 2131821959;

  public static final int stringId1369 = 2131821960;

  public static final int stringId1370 = 2131821961;

  public static final int stringId1371 = 2131821962;

  public static final int stringId1372 = 2131821963;

  public static final int stringId1373 = 2131821964;

  public static final int stringId1374 = 2131821965;

  public static final int stringId1375 = 2131821966;

  public static final int stringId1376 = 2131821967;

  public static final int stringId1377 = 2131821968;

  public static final int stringId1378 = 2131821969;

  public static final int stringId1379 = 2131821970;

  public static final int stringId1380 = 2131821971;

  public static final int stringId1381 = 2131821972;

  public static final int stringId1382 = 2131821973;

  public static final int stringId1383 = 2131821974;

  public static final int stringId1384 = 2131821975;

  public static final int stringId1385 = 2131821976;

  public static final int stringId1386 = 2131821977;

  public static final int stringId1387 = 2131821978;

  public static final int stringId1388 = 2131821979;

  public static final int stringId1389 = 2131821980;

  public static final int stringId1390 = 2131821981;

  /**
   * Suffixes 1391, 1392 and 1393 are absent. The value goes straight from stringId1390's
   * 2131821981 to 2131821982 here, so the offset between name and value shrinks by three at once.
   */
  public static final int stringId1394 = 2131821982;

  public static final int stringId1395 = 2131821983;

  public static final int stringId1396 = 2131821984;

  public static final int stringId1397 = 2131821985;

  public static final int stringId1398 = 2131821986;

  public static final int stringId1399 = 2131821987;

  public static final int stringId1400 = 2131821988;

  public static final int stringId1401 = 2131821989;

  public static final int stringId1402 = 2131821990;

  public static final int stringId1403 = 2131821991;

  public static final int stringId1404 = 2131821992;

  public static final int stringId1405 = 2131821993;

  public static final int stringId1406 = 2131821994;

  public static final int stringId1407 = 2131821995;

  public static final int stringId1408 = 2131821996;

  public static final int stringId1409 = 2131821997;

  public static final int stringId1410 = 2131821998;

  public static final int stringId1411 = 2131821999;

  public static final int stringId1412 = 2131822000;

  public static final int stringId1413 = 2131822001;

  public static final int stringId1414 = 2131822002;

  public static final int stringId1415 = 2131822003;

  public static final int stringId1416 = 2131822004;

  public static final int stringId1417 = 2131822005;

  public static final int stringId1418 = 2131822006;

  public static final int stringId1419 = 2131822007;

  public static final int stringId1420 = 2131822008;

  public static final int stringId1421 = 2131822009;

  public static final int stringId1422 = 2131822010;

  public static final int stringId1423 = 2131822011;

  public static final int stringId1424 = 2131822012;

  public static final int stringId1425 = 2131822013;

  public static final int stringId1426 = 2131822014;

  /**
   * In the final run from 1394 to 1453, the value is 2131821982 plus the suffix minus 1394. For
   * example, stringId1427 gives 2131821982 + 33 = 2131822015.
   */
  public static final int stringId1427 = 2131822015;

  public static final int stringId1428 = 2131822016;

  public static final int stringId1429 = 2131822017;

  public static final int stringId1430 = 2131822018;

  public static final int stringId1431 = 2131822019;

  public static final int stringId1432 = 2131822020;

  public static final int stringId1433 = 2131822021;

  public static final int stringId1434 = 2131822022;

  public static final int stringId1435 = 2131822023;

  public static final int stringId1436 = 2131822024;

  public static final int stringId1437 = 2131822025;

  public static final int stringId1438 = 2131822026;

  public static final int stringId1439 = 2131822027;

  public static final int stringId1440 = 2131822028;

  public static final int stringId1441 = 2131822029;

  public static final int stringId1442 = 2131822030;

  public static final int stringId1443 = 2131822031;

  public static final int stringId1444 = 2131822032;

  public static final int stringId1445 = 2131822033;

  public static final int stringId1446 = 2131822034;

  public static final int stringId1447 = 2131822035;

  public static final int stringId1448 = 2131822036;

  public static final int stringId1449 = 2131822037;

  public static final int stringId1450 = 2131822038;

  public static final int stringId1451 = 2131822039;

  public static final int stringId1452 = 2131822040;

  /**
   * Holds the last and largest id, 2131822041, which is 2131821543 + 498, so the class holds 499
   * ids in all. This value is 15661606 below Integer.MAX_VALUE, so every value here stays a
   * positive int.
   */
  public static final int stringId1453 = 2131822041;
}
