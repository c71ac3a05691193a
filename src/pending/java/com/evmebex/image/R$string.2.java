/*
 * Gives names to 495 integer identifiers for string entries as public static final int fields,
 * with no methods and no instance state. Each field is set from a literal, so it is a compile-time
 * constant: javac copies the value into every class that reads it, and a changed value reaches
 * those classes only when they are recompiled. All 495 values are distinct and together form one
 * unbroken run from 0x7f1103e4 to 0x7f1105d2. They sit in two blocks, the upper range first and
 * the lower range after it. The numbers in the field names skip in places where the values do not,
 * so a value cannot be computed from its name.
 */
package com.evmebex.image;

/**
 * The class is final, so it cannot be subclassed. With no constructor declared, Java supplies a
 * default public one, but an instance would hold nothing because every member is static, so
 * callers read values as R$string.stringResource1021. The dollar sign is a legal identifier
 * character, but javac also uses it in the binary names of nested classes. A nested class named
 * string inside a class R in this same package would therefore compile to the same R$string.class
 * file, so the two cannot exist side by side.
 */
public final class R$string {
	/**
	 * The first block starts at 0x7f110430 and rises by exactly one per field down to
	 * stringResource1446. Under the Android resource identifier layout (package byte, type byte,
	 * 16-bit entry), every value here shares package 0x7f and type 0x11 and differs only in the
	 * low 16 bits. Example: stringResource1050 is 29 names after this one and holds 0x7f110430 +
	 * 29 = 0x7f11044d.
	 */
	public final static int stringResource1021 = 0x7f110430;
	public final static int stringResource1022 = 0x7f110431;
	public final static int stringResource1023 = 0x7f110432;
	public final static int stringResource1024 = 0x7f110433;
	public final static int stringResource1025 = 0x7f110434;
	public final static int stringResource1026 = 0x7f110435;
	public final static int stringResource1027 = 0x7f110436;
	public final static int stringResource1028 = 0x7f110437;
	public final static int stringResource1029 = 0x7f110438;
	public final static int stringResource1030 = 0x7f110439;
	public final static int stringResource1031 = 0x7f11043a;
	public final static int stringResource1032 = 0x7f11043b;
	public final static int stringResource1033 = 0x7f11043c;
	public final static int stringResource1034 = 0x7f11043d;
	public final static int stringResource1035 = 0x7f11043e;
	public final static int stringResource1036 = 0x7f11043f;
	public final static int stringResource1037 = 0x7f110440;
	public final static int stringResource1038 = 0x7f110441;
	public final static int stringResource1039 = 0x7f110442;
	public final static int stringResource1040 = 0x7f110443;
	public final static int stringResource1041 = 0x7f110444;
	public final static int stringResource1042 = 0x7f110445;
	public final static int stringResource1043 = 0x7f110446;
	public final static int stringResource1044 = 0x7f110447;
	public final static int stringResource1045 = 0x7f110448;
	public final static int stringResource1046 = 0x7f110449;
	public final static int stringResource1047 = 0x7f11044a;
	public final static int stringResource1048 = 0x7f11044b;
	public final static int stringResource1049 = 0x7f11044c;
	public final static int stringResource1050 = 0x7f11044d;
	public final static int stringResource1051 = 0x7f11044e;
	public final static int stringResource1052 = 0x7f11044f;
	public final static int stringResource1053 = 0x7f110450;
	public final static int stringResource1054 = 0x7f110451;
	public final static int stringResource1055 = 0x7f110452;
	public final static int stringResource1056 = 0x7f110453;
	public final static int stringResource1057 = 0x7f110454;
	public final static int stringResource1058 = 0x7f110455;
	public final static int stringResource1059 = 0x7f110456;
	public final static int stringResource1060 = 0x7f110457;
	public final static int stringResource1061 = 0x7f110458;
	public final static int stringResource1062 = 0x7f110459;
	public final static int stringResource1063 = 0x7f11045a;
	public final static int stringResource1064 = 0x7f11045b;
	public final static int stringResource1065 = 0x7f11045c;
	public final static int stringResource1066 = 0x7f11045d;
	public final static int stringResource1067 = 0x7f11045e;
	public final static int stringResource1068 = 0x7f11045f;
	public final static int stringResource1069 = 0x7f110460;
	public final static int stringResource1070 = 0x7f110461;
	public final static int stringResource1071 = 0x7f110462;
	public final static int stringResource1072 = 0x7f110463;
	public final static int stringResource1073 = 0x7f110464;
	public final static int stringResource1074 = 0x7f110465;
	public final static int stringResource1075 = 0x7f110466;
	public final static int stringResource1076 = 0x7f110467;
	public final static int stringResource1077 = 0x7f110468;
	public final static int stringResource1078 = 0x7f110469;
	public final static int stringResource1079 = 0x7f11046a;
	public final static int stringResource1080 = 0x7f11046b;
	public final static int stringResource1081 = 0x7f11046c;
	public final static int stringResource1082 = 0x7f11046d;
	public final static int stringResource1083 = 0x7f11046e;
	public final static int stringResource1084 = 0x7f11046f;
	public final static int stringResource1085 = 0x7f110470;
	public final static int stringResource1086 = 0x7f110471;
	public final static int stringResource1087 = 0x7f110472;
	public final static int stringResource1088 = 0x7f110473;
	public final static int stringResource1089 = 0x7f110474;
	public final static int stringResource1090 = 0x7f110475;
	public final static int stringResource1091 = 0x7f110476;
	public final static int stringResource1092 = 0x7f110477;
	public final static int stringResource1093 = 0x7f110478;
	public final static int stringResource1094 = 0x7f110479;
	public final static int stringResource1095 = 0x7f11047a;
	public final static int stringResource1096 = 0x7f11047b;
	public final static int stringResource1097 = 0x7f11047c;
	public final static int stringResource1098 = 0x7f11047d;
	public final static int stringResource1099 = 0x7f11047e;
	/**
	 * Up to stringResource1169, value = 0x7f110430 + (suffix - 1021) holds. Trace for this field:
	 * 1100 - 1021 = 79 = 0x4f, and 0x7f110430 + 0x4f = 0x7f11047f, which matches the literal. Past
	 * stringResource1169 the same formula overshoots, because names are skipped while values keep
	 * rising by one.
	 */
	public final static int stringResource1100 = 0x7f11047f;
	public final static int stringResource1101 = 0x7f110480;
	public final static int stringResource1102 = 0x7f110481;
	public final static int stringResource1103 = 0x7f110482;
	public final static int stringResource1104 = 0x7f110483;
	public final static int stringResource1105 = 0x7f110484;
	public final static int stringResource1106 = 0x7f110485;
	public final static int stringResource1107 = 0x7f110486;
	public final static int stringResource1108 = 0x7f110487;
	public final static int stringResource1109 = 0x7f110488;
	public final static int stringResource1110 = 0x7f110489;
	public final static int stringResource1111 = 0x7f11048a;
	public final static int stringResource1112 = 0x7f11048b;
	public final static int stringResource1113 = 0x7f11048c;
	public final static int stringResource1114 = 0x7f11048d;
	public final static int stringResource1115 = 0x7f11048e;
	public final static int stringResource1116 = 0x7f11048f;
	public final static int stringResource1117 = 0x7f110490;
	public final static int stringResource1118 = 0x7f110491;
	public final static int stringResource1119 = 0x7f110492;
	public final static int stringResource1120 = 0x7f110493;
	public final static int stringResource1121 = 0x7f110494;
	public final static int stringResource1122 = 0x7f110495;
	public final static int stringResource1123 = 0x7f110496;
	public final static int stringResource1124 = 0x7f110497;
	public final static int stringResource1125 = 0x7f110498;
	public final static int stringResource1126 = 0x7f110499;
	public final static int stringResource1127 = 0x7f11049a;
	public final static int stringResource1128 = 0x7f11049b;
	public final static int stringResource1129 = 0x7f11049c;
	public final static int stringResource1130 = 0x7f11049d;
	public final static int stringResource1131 = 0x7f11049e;
	public final static int stringResource1132 = 0x7f11049f;
	public final static int stringResource1133 = 0x7f1104a0;
	public final static int stringResource1134 = 0x7f1104a1;
	public final static int stringResource1135 = 0x7f1104a2;
	public final static int stringResource1136 = 0x7f1104a3;
	public final static int stringResource1137 = 0x7f1104a4;
	public final static int stringResource1138 = 0x7f1104a5;
	public final static int stringResource1139 = 0x7f1104a6;
	public final static int stringResource1140 = 0x7f1104a7;
	public final static int stringResource1141 = 0x7f1104a8;
	public final static int stringResource1142 = 0x7f1104a9;
	public final static int stringResource1143 = 0x7f1104aa;
	public final static int stringResource1144 = 0x7f1104ab;
	public final static int stringResource1145 = 0x7f1104ac;
	public final static int stringResource1146 = 0x7f1104ad;
	public final static int stringResource1147 = 0x7f1104ae;
	public final static int stringResource1148 = 0x7f1104af;
	public final static int stringResource1149 = 0x7f1104b0;
	public final static int stringResource1150 = 0x7f1104b1;
	public final static int stringResource1151 = 0x7f1104b2;
	public final static int stringResource1152 = 0x7f1104b3;
	public final static int stringResource1153 = 0x7f1104b4;
	public final static int stringResource1154 = 0x7f1104b5;
	public final static int stringResource1155 = 0x7f1104b6;
	public final static int stringResource1156 = 0x7f1104b7;
	public final static int stringResource1157 = 0x7f1104b8;
	public final static int stringResource1158 = 0x7f1104b9;
	public final static int stringResource1159 = 0x7f1104ba;
	public final static int stringResource1160 = 0x7f1104bb;
	public final static int stringResource1161 = 0x7f1104bc;
	public final static int stringResource1162 = 0x7f1104bd;
	public final static int stringResource1163 = 0x7f1104be;
	public final static int stringResource1164 = 0x7f1104bf;
	public final static int stringResource1165 = 0x7f1104c0;
	public final static int stringResource1166 = 0x7f1104c1;
	public final static int stringResource1167 = 0x7f1104c2;
	public final static int stringResource1168 = 0x7f1104c3;
	/**
	 * This is the last field that fits the simple offset formula: 1169 - 1021 = 148 = 0x94, and
	 * 0x7f110430 + 0x94 = 0x7f1104c4. From the next line on, the suffix and the value offset drift
	 * apart by one more for each name that is skipped.
	 */
	public final static int stringResource1169 = 0x7f1104c4;
	/**
	 * No stringResource1170 is declared, yet the value carries on from 0x7f1104c4 to 0x7f1104c5.
	 * The offset from 0x7f110430 is 0x95 = 149, while 1171 - 1021 = 150, so the formula is now off
	 * by one. This holds through stringResource1187 at 0x7f1104d5.
	 */
	public final static int stringResource1171 = 0x7f1104c5;
	public final static int stringResource1172 = 0x7f1104c6;
	public final static int stringResource1173 = 0x7f1104c7;
	public final static int stringResource1174 = 0x7f1104c8;
	public final static int stringResource1175 = 0x7f1104c9;
	public final static int stringResource1176 = 0x7f1104ca;
	public final static int stringResource1177 = 0x7f1104cb;
	public final static int stringResource1178 = 0x7f1104cc;
	public final static int stringResource1179 = 0x7f1104cd;
	public final static int stringResource1180 = 0x7f1104ce;
	public final static int stringResource1181 = 0x7f1104cf;
	public final static int stringResource1182 = 0x7f1104d0;
	public final static int stringResource1183 = 0x7f1104d1;
	public final static int stringResource1184 = 0x7f1104d2;
	public final static int stringResource1185 = 0x7f1104d3;
	public final static int stringResource1186 = 0x7f1104d4;
	public final static int stringResource1187 = 0x7f1104d5;
	/**
	 * stringResource1188 is absent and the value goes on from 0x7f1104d5 to 0x7f1104d6. Offset
	 * 0xa6 = 166 against 1189 - 1021 = 168 leaves a drift of two, which lasts through
	 * stringResource1195 at 0x7f1104dc.
	 */
	public final static int stringResource1189 = 0x7f1104d6;
	public final static int stringResource1190 = 0x7f1104d7;
	public final static int stringResource1191 = 0x7f1104d8;
	public final static int stringResource1192 = 0x7f1104d9;
	public final static int stringResource1193 = 0x7f1104da;
	public final static int stringResource1194 = 0x7f1104db;
	public final static int stringResource1195 = 0x7f1104dc;
	/**
	 * stringResource1196 is absent, so this field takes 0x7f1104dd. Offset 173 against a suffix
	 * gap of 176 gives a drift of three for this single field.
	 */
	public final static int stringResource1197 = 0x7f1104dd;
	/**
	 * stringResource1198 is absent as well. This field takes 0x7f1104de, the next value after the
	 * one above: offset 174 against 1199 - 1021 = 178, so the drift is four until the next skip.
	 */
	public final static int stringResource1199 = 0x7f1104de;
	public final static int stringResource1200 = 0x7f1104df;
	public final static int stringResource1201 = 0x7f1104e0;
	public final static int stringResource1202 = 0x7f1104e1;
	public final static int stringResource1203 = 0x7f1104e2;
	public final static int stringResource1204 = 0x7f1104e3;
	public final static int stringResource1205 = 0x7f1104e4;
	public final static int stringResource1206 = 0x7f1104e5;
	public final static int stringResource1207 = 0x7f1104e6;
	public final static int stringResource1208 = 0x7f1104e7;
	public final static int stringResource1209 = 0x7f1104e8;
	public final static int stringResource1210 = 0x7f1104e9;
	public final static int stringResource1211 = 0x7f1104ea;
	public final static int stringResource1212 = 0x7f1104eb;
	public final static int stringResource1213 = 0x7f1104ec;
	public final static int stringResource1214 = 0x7f1104ed;
	public final static int stringResource1215 = 0x7f1104ee;
	public final static int stringResource1216 = 0x7f1104ef;
	public final static int stringResource1217 = 0x7f1104f0;
	public final static int stringResource1218 = 0x7f1104f1;
	public final static int stringResource1219 = 0x7f1104f2;
	public final static int stringResource1220 = 0x7f1104f3;
	public final static int stringResource1221 = 0x7f1104f4;
	public final static int stringResource1222 = 0x7f1104f5;
	public final static int stringResource1223 = 0x7f1104f6;
	public final static int stringResource1224 = 0x7f1104f7;
	public final static int stringResource1225 = 0x7f1104f8;
	public final static int stringResource1226 = 0x7f1104f9;
	public final static int stringResource1227 = 0x7f1104fa;
	public final static int stringResource1228 = 0x7f1104fb;
	public final static int stringResource1229 = 0x7f1104fc;
	public final static int stringResource1230 = 0x7f1104fd;
	public final static int stringResource1231 = 0x7f1104fe;
	public final static int stringResource1232 = 0x7f1104ff;
	/**
	 * The low 16 bits roll over from 0x04ff to 0x0500, still a step of one. The top byte of every
	 * value here is 0x7f, below 0x80, so all the values are positive ints. Plain signed
	 * comparisons and sorting therefore order them the same way as their hex form, with no
	 * sign-bit effects.
	 */
	public final static int stringResource1233 = 0x7f110500;
	public final static int stringResource1234 = 0x7f110501;
	public final static int stringResource1235 = 0x7f110502;
	public final static int stringResource1236 = 0x7f110503;
	public final static int stringResource1237 = 0x7f110504;
	public final static int stringResource1238 = 0x7f110505;
	public final static int stringResource1239 = 0x7f110506;
	public final static int stringResource1240 = 0x7f110507;
	public final static int stringResource1241 = 0x7f110508;
	public final static int stringResource1242 = 0x7f110509;
	public final static int stringResource1243 = 0x7f11050a;
	public final static int stringResource1244 = 0x7f11050b;
	public final static int stringResource1245 = 0x7f11050c;
	public final static int stringResource1246 = 0x7f11050d;
	public final static int stringResource1247 = 0x7f11050e;
	public final static int stringResource1248 = 0x7f11050f;
	public final static int stringResource1249 = 0x7f110510;
	public final static int stringResource1250 = 0x7f110511;
	public final static int stringResource1251 = 0x7f110512;
	public final static int stringResource1252 = 0x7f110513;
	public final static int stringResource1253 = 0x7f110514;
	public final static int stringResource1254 = 0x7f110515;
	public final static int stringResource1255 = 0x7f110516;
	public final static int stringResource1256 = 0x7f110517;
	public final static int stringResource1257 = 0x7f110518;
	public final static int stringResource1258 = 0x7f110519;
	public final static int stringResource1259 = 0x7f11051a;
	public final static int stringResource1260 = 0x7f11051b;
	public final static int stringResource1261 = 0x7f11051c;
	public final static int stringResource1262 = 0x7f11051d;
	public final static int stringResource1263 = 0x7f11051e;
	public final static int stringResource1264 = 0x7f11051f;
	public final static int stringResource1265 = 0x7f110520;
	public final static int stringResource1266 = 0x7f110521;
	public final static int stringResource1267 = 0x7f110522;
	public final static int stringResource1268 = 0x7f110523;
	public final static int stringResource1269 = 0x7f110524;
	public final static int stringResource1270 = 0x7f110525;
	public final static int stringResource1271 = 0x7f110526;
	public final static int stringResource1272 = 0x7f110527;
	public final static int stringResource1273 = 0x7f110528;
	public final static int stringResource1274 = 0x7f110529;
	public final static int stringResource1275 = 0x7f11052a;
	public final static int stringResource1276 = 0x7f11052b;
	public final static int stringResource1277 = 0x7f11052c;
	public final static int stringResource1278 = 0x7f11052d;
	public final static int stringResource1279 = 0x7f11052e;
	public final static int stringResource1280 = 0x7f11052f;
	public final static int stringResource1281 = 0x7f110530;
	public final static int stringResource1282 = 0x7f110531;
	public final static int stringResource1283 = 0x7f110532;
	public final static int stringResource1284 = 0x7f110533;
	public final static int stringResource1285 = 0x7f110534;
	public final static int stringResource1286 = 0x7f110535;
	public final static int stringResource1287 = 0x7f110536;
	public final static int stringResource1288 = 0x7f110537;
	public final static int stringResource1289 = 0x7f110538;
	public final static int stringResource1290 = 0x7f110539;
	public final static int stringResource1291 = 0x7f11053a;
	public final static int stringResource1292 = 0x7f11053b;
	public final static int stringResource1293 = 0x7f11053c;
	public final static int stringResource1294 = 0x7f11053d;
	public final static int stringResource1295 = 0x7f11053e;
	public final static int stringResource1296 = 0x7f11053f;
	public final static int stringResource1297 = 0x7f110540;
	public final static int stringResource1298 = 0x7f110541;
	public final static int stringResource1299 = 0x7f110542;
	public final static int stringResource1300 = 0x7f110543;
	public final static int stringResource1301 = 0x7f110544;
	public final static int stringResource1302 = 0x7f110545;
	public final static int stringResource1303 = 0x7f110546;
	public final static int stringResource1304 = 0x7f110547;
	public final static int stringResource1305 = 0x7f110548;
	public final static int stringResource1306 = 0x7f110549;
	public final static int stringResource1307 = 0x7f11054a;
	public final static int stringResource1308 = 0x7f11054b;
	public final static int stringResource1309 = 0x7f11054c;
	public final static int stringResource1310 = 0x7f11054d;
	public final static int stringResource1311 = 0x7f11054e;
	public final static int stringResource1312 = 0x7f11054f;
	public final static int stringResource1313 = 0x7f110550;
	public final static int stringResource1314 = 0x7f110551;
	public final static int stringResource1315 = 0x7f110552;
	public final static int stringResource1316 = 0x7f110553;
	public final static int stringResource1317 = 0x7f110554;
	public final static int stringResource1318 = 0x7f110555;
	public final static int stringResource1319 = 0x7f110556;
	public final static int stringResource1320 = 0x7f110557;
	public final static int stringResource1321 = 0x7f110558;
	public final static int stringResource1322 = 0x7f110559;
	public final static int stringResource1323 = 0x7f11055a;
	public final static int stringResource1324 = 0x7f11055b;
	public final static int stringResource1325 = 0x7f11055c;
	public final static int stringResource1326 = 0x7f11055d;
	public final static int stringResource1327 = 0x7f11055e;
	public final static int stringResource1328 = 0x7f11055f;
	public final static int stringResource1329 = 0x7f110560;
	public final static int stringResource1330 = 0x7f110561;
	public final static int stringResource1331 = 0x7f110562;
	public final static int stringResource1332 = 0x7f110563;
	public final static int stringResource1333 = 0x7f110564;
	public final static int stringResource1334 = 0x7f110565;
	public final static int stringResource1335 = 0x7f110566;
	public final static int stringResource1336 = 0x7f110567;
	public final static int stringResource1337 = 0x7f110568;
	public final static int stringResource1338 = 0x7f110569;
	public final static int stringResource1339 = 0x7f11056a;
	public final static int stringResource1340 = 0x7f11056b;
	public final static int stringResource1341 = 0x7f11056c;
	public final static int stringResource1342 = 0x7f11056d;
	public final static int stringResource1343 = 0x7f11056e;
	public final static int stringResource1344 = 0x7f11056f;
	public final static int stringResource1345 = 0x7f110570;
	public final static int stringResource1346 = 0x7f110571;
	public final static int stringResource1347 = 0x7f110572;
	public final static int stringResource1348 = 0x7f110573;
	public final static int stringResource1349 = 0x7f110574;
	public final static int stringResource1350 = 0x7f110575;
	public final static int stringResource1351 = 0x7f110576;
	public final static int stringResource1352 = 0x7f110577;
	public final static int stringResource1353 = 0x7f110578;
	public final static int stringResource1354 = 0x7f110579;
	public final static int stringResource1355 = 0x7f11057a;
	public final static int stringResource1356 = 0x7f11057b;
	public final static int stringResource1357 = 0x7f11057c;
	public final static int stringResource1358 = 0x7f11057d;
	public final static int stringResource1359 = 0x7f11057e;
	public final static int stringResource1360 = 0x7f11057f;
	public final static int stringResource1361 = 0x7f110580;
	public final static int stringResource1362 = 0x7f110581;
	public final static int stringResource1363 = 0x7f110582;
	public final static int stringResource1364 = 0x7f110583;
	public final static int stringResource1365 = 0x7f110584;
	public final static int stringResource1366 = 0x7f110585;
	public final static int stringResource1367 = 0x7f110586;
	public final static int stringResource1368 = 0x7f110587;
	public final static int stringResource1369 = 0x7f110588;
	public final static int stringResource1370 = 0x7f110589;
	public final static int stringResource1371 = 0x7f11058a;
	public final static int stringResource1372 = 0x7f11058b;
	public final static int stringResource1373 = 0x7f11058c;
	public final static int stringResource1374 = 0x7f11058d;
	public final static int stringResource1375 = 0x7f11058e;
	public final static int stringResource1376 = 0x7f11058f;
	public final static int stringResource1377 = 0x7f110590;
	public final static int stringResource1378 = 0x7f110591;
	public final static int stringResource1379 = 0x7f110592;
	public final static int stringResource1380 = 0x7f110593;
	public final static int stringResource1381 = 0x7f110594;
	public final static int stringResource1382 = 0x7f110595;
	public final static int stringResource1383 = 0x7f110596;
	public final static int stringResource1384 = 0x7f110597;
	public final static int stringResource1385 = 0x7f110598;
	public final static int stringResource1386 = 0x7f110599;
	public final static int stringResource1387 = 0x7f11059a;
	public final static int stringResource1388 = 0x7f11059b;
	public final static int stringResource1389 = 0x7f11059c;
	public final static int stringResource1390 = 0x7f11059d;
	/**
	 * Names 1391, 1392 and 1393 are absent, while the value steps from 0x7f11059d to 0x7f11059e.
	 * Offset 0x16e = 366 against 1394 - 1021 = 373 makes the drift seven. The drift stays at seven
	 * through the end of this block, where 1446 - 1021 = 425 pairs with an offset of 418.
	 */
	public final static int stringResource1394 = 0x7f11059e;
	public final static int stringResource1395 = 0x7f11059f;
	public final static int stringResource1396 = 0x7f1105a0;
	public final static int stringResource1397 = 0x7f1105a1;
	public final static int stringResource1398 = 0x7f1105a2;
	public final static int stringResource1399 = 0x7f1105a3;
	public final static int stringResource1400 = 0x7f1105a4;
	public final static int stringResource1401 = 0x7f1105a5;
	public final static int stringResource1402 = 0x7f1105a6;
	public final static int stringResource1403 = 0x7f1105a7;
	public final static int stringResource1404 = 0x7f1105a8;
	public final static int stringResource1405 = 0x7f1105a9;
	public final static int stringResource1406 = 0x7f1105aa;
	public final static int stringResource1407 = 0x7f1105ab;
	public final static int stringResource1408 = 0x7f1105ac;
	public final static int stringResource1409 = 0x7f1105ad;
	public final static int stringResource1410 = 0x7f1105ae;
	public final static int stringResource1411 = 0x7f1105af;
	public final static int stringResource1412 = 0x7f1105b0;
	public final static int stringResource1413 = 0x7f1105b1;
	public final static int stringResource1414 = 0x7f1105b2;
	public final static int stringResource1415 = 0x7f1105b3;
	public final static int stringResource1416 = 0x7f1105b4;
	public final static int stringResource1417 = 0x7f1105b5;
	public final static int stringResource1418 = 0x7f1105b6;
	public final static int stringResource1419 = 0x7f1105b7;
	public final static int stringResource1420 = 0x7f1105b8;
	public final static int stringResource1421 = 0x7f1105b9;
	public final static int stringResource1422 = 0x7f1105ba;
	public final static int stringResource1423 = 0x7f1105bb;
	public final static int stringResource1424 = 0x7f1105bc;
	public final static int stringResource1425 = 0x7f1105bd;
	public final static int stringResource1426 = 0x7f1105be;
	public final static int stringResource1427 = 0x7f1105bf;
	public final static int stringResource1428 = 0x7f1105c0;
	public final static int stringResource1429 = 0x7f1105c1;
	public final static int stringResource1430 = 0x7f1105c2;
	public final static int stringResource1431 = 0x7f1105c3;
	public final static int stringResource1432 = 0x7f1105c4;
	public final static int stringResource1433 = 0x7f1105c5;
	public final static int stringResource1434 = 0x7f1105c6;
	public final static int stringResource1435 = 0x7f1105c7;
	public final static int stringResource1436 = 0x7f1105c8;
	public final static int stringResource1437 = 0x7f1105c9;
	public final static int stringResource1438 = 0x7f1105ca;
	public final static int stringResource1439 = 0x7f1105cb;
	public final static int stringResource1440 = 0x7f1105cc;
	public final static int stringResource1441 = 0x7f1105cd;
	public final static int stringResource1442 = 0x7f1105ce;
	public final static int stringResource1443 = 0x7f1105cf;
	public final static int stringResource1444 = 0x7f1105d0;
	public final static int stringResource1445 = 0x7f1105d1;
	/**
	 * This is the last field of the first block and the largest value in the class. 0x7f1105d2 -
	 * 0x7f110430 = 0x1a2 = 418, so the block holds 419 fields (these lines) covering 419
	 * consecutive values, with none repeated or left out.
	 */
	public final static int stringResource1446 = 0x7f1105d2;
	/**
	 * The second block starts at 0x7f1103e4, below every value declared above it. Declaration
	 * order is therefore not value order, and code that needs the identifiers in ascending order
	 * must sort by value. Within this block, value = 0x7f1103e4 + (suffix - 1000137) holds through
	 * stringResource1000178. For example, 178 - 137 = 41 = 0x29, giving 0x7f11040d.
	 */
	public final static int stringResource1000137 = 0x7f1103e4;
	public final static int stringResource1000138 = 0x7f1103e5;
	public final static int stringResource1000139 = 0x7f1103e6;
	public final static int stringResource1000140 = 0x7f1103e7;
	public final static int stringResource1000141 = 0x7f1103e8;
	public final static int stringResource1000142 = 0x7f1103e9;
	public final static int stringResource1000143 = 0x7f1103ea;
	public final static int stringResource1000144 = 0x7f1103eb;
	public final static int stringResource1000145 = 0x7f1103ec;
	public final static int stringResource1000146 = 0x7f1103ed;
	public final static int stringResource1000147 = 0x7f1103ee;
	public final static int stringResource1000148 = 0x7f1103ef;
	public final static int stringResource1000149 = 0x7f1103f0;
	public final static int stringResource1000150 = 0x7f1103f1;
	public final static int stringResource1000151 = 0x7f1103f2;
	public final static int stringResource1000152 = 0x7f1103f3;
	public final static int stringResource1000153 = 0x7f1103f4;
	public final static int stringResource1000154 = 0x7f1103f5;
	public final static int stringResource1000155 = 0x7f1103f6;
	public final static int stringResource1000156 = 0x7f1103f7;
	public final static int stringResource1000157 = 0x7f1103f8;
	public final static int stringResource1000158 = 0x7f1103f9;
	public final static int stringResource1000159 = 0x7f1103fa;
	public final static int stringResource1000160 = 0x7f1103fb;
	public final static int stringResource1000161 = 0x7f1103fc;
	public final static int stringResource1000162 = 0x7f1103fd;
	public final static int stringResource1000163 = 0x7f1103fe;
	public final static int stringResource1000164 = 0x7f1103ff;
	public final static int stringResource1000165 = 0x7f110400;
	public final static int stringResource1000166 = 0x7f110401;
	public final static int stringResource1000167 = 0x7f110402;
	public final static int stringResource1000168 = 0x7f110403;
	public final static int stringResource1000169 = 0x7f110404;
	public final static int stringResource1000170 = 0x7f110405;
	public final static int stringResource1000171 = 0x7f110406;
	public final static int stringResource1000172 = 0x7f110407;
	public final static int stringResource1000173 = 0x7f110408;
	public final static int stringResource1000174 = 0x7f110409;
	public final static int stringResource1000175 = 0x7f11040a;
	public final static int stringResource1000176 = 0x7f11040b;
	public final static int stringResource1000177 = 0x7f11040c;
	public final static int stringResource1000178 = 0x7f11040d;
	/**
	 * Names 1000179 through 1000189, eleven in all, are absent, yet the value steps by one from
	 * 0x7f11040d to 0x7f11040e. Offset 0x2a = 42 against 1000190 - 1000137 = 53 leaves a drift of
	 * eleven, which holds through stringResource1000221 at 0x7f11042d.
	 */
	public final static int stringResource1000190 = 0x7f11040e;
	public final static int stringResource1000191 = 0x7f11040f;
	public final static int stringResource1000192 = 0x7f110410;
	public final static int stringResource1000193 = 0x7f110411;
	public final static int stringResource1000194 = 0x7f110412;
	public final static int stringResource1000195 = 0x7f110413;
	public final static int stringResource1000196 = 0x7f110414;
	public final static int stringResource1000197 = 0x7f110415;
	public final static int stringResource1000198 = 0x7f110416;
	public final static int stringResource1000199 = 0x7f110417;
	public final static int stringResource1000200 = 0x7f110418;
	public final static int stringResource1000201 = 0x7f110419;
	public final static int stringResource1000202 = 0x7f11041a;
	public final static int stringResource1000203 = 0x7f11041b;
	public final static int stringResource1000204 = 0x7f11041c;
	public final static int stringResource1000205 = 0x7f11041d;
	public final static int stringResource1000206 = 0x7f11041e;
	public final static int stringResource1000207 = 0x7f11041f;
	public final static int stringResource1000208 = 0x7f110420;
	public final static int stringResource1000209 = 0x7f110421;
	public final static int stringResource1000210 = 0x7f110422;
	public final static int stringResource1000211 = 0x7f110423;
	public final static int stringResource1000212 = 0x7f110424;
	public final static int stringResource1000213 = 0x7f110425;
	public final static int stringResource1000214 = 0x7f110426;
	public final static int stringResource1000215 = 0x7f110427;
	public final static int stringResource1000216 = 0x7f110428;
	public final static int stringResource1000217 = 0x7f110429;
	public final static int stringResource1000218 = 0x7f11042a;
	public final static int stringResource1000219 = 0x7f11042b;
	public final static int stringResource1000220 = 0x7f11042c;
	public final static int stringResource1000221 = 0x7f11042d;
	/**
	 * Twenty-eight names, 1000222 through 1000249, are absent, while the value moves by one from
	 * 0x7f11042d to 0x7f11042e. Offset 74 against 1000250 - 1000137 = 113 gives a drift of 39, the
	 * sum of the eleven skipped above and these twenty-eight.
	 */
	public final static int stringResource1000250 = 0x7f11042e;
	/**
	 * 0x7f11042f is exactly one below stringResource1021's 0x7f110430, so the two blocks join with
	 * no gap and no overlap: 76 values here plus 419 above make 495. A new constant given a value
	 * inside 0x7f1103e4 to 0x7f1105d2 would duplicate an existing one. javac accepts duplicate
	 * values among these fields, but a switch that used both names as case labels would fail to
	 * compile with a duplicate case label.
	 */
	public final static int stringResource1000251 = 0x7f11042f;
}
