/*
 * Holds integer identifiers for string resources as public compile-time constants, so that other
 * code can name a text entry by a field rather than by a raw number. There are no methods, no
 * instances that carry data and no mutable state, so reading a field needs no setup and no order
 * of calls. The values rise by exactly one from each field to the next in declaration order. The
 * numeric suffixes in the field names skip in several places, so a name's suffix cannot be turned
 * into its value by a single formula across the whole class.
 */
package com.evmebex.rn.upload;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * default one, but an instance would hold nothing, because every member is static. Every field is
 * a static final int with a constant initializer, which makes it a compile-time constant: javac
 * copies the number into each class that reads it. If a value here is edited, every class that
 * uses it must be recompiled, or it keeps the old number.
 */
public final class R$string {
    /**
     * The block starts at 2131821539 and ends at text_1445 = 2131822033. That is 495 fields, and
     * the gap between the two values is 494, so no value is skipped and no value is repeated. A
     * lookup by value finds at most one name in this class. All values are positive and stay below
     * Integer.MAX_VALUE (2147483647), so int arithmetic on them near this range does not overflow.
     */
    public static final int text_1000136 = 2131821539;
    /**
     * For the run from text_1000136 to text_1000178 the value equals 2131821539 + (suffix −
     * 1000136). For this field, 1000137 − 1000136 = 1 gives 2131821540.
     */
    public static final int text_1000137 = 2131821540;
    public static final int text_1000138 = 2131821541;
    public static final int text_1000139 = 2131821542;
    public static final int text_1000140 = 2131821543;
    public static final int text_1000141 = 2131821544;
    public static final int text_1000142 = 2131821545;
    public static final int text_1000143 = 2131821546;
    public static final int text_1000144 = 2131821547;
    public static final int text_1000145 = 2131821548;
    public static final int text_1000146 = 2131821549;
    public static final int text_1000147 = 2131821550;
    public static final int text_1000148 = 2131821551;
    public static final int text_1000149 = 2131821552;
    public static final int text_1000150 = 2131821553;
    public static final int text_1000151 = 2131821554;
    public static final int text_1000152 = 2131821555;
    public static final int text_1000153 = 2131821556;
    public static final int text_1000154 = 2131821557;
    public static final int text_1000155 = 2131821558;
    public static final int text_1000156 = 2131821559;
    public static final int text_1000157 = 2131821560;
    public static final int text_1000158 = 2131821561;
    public static final int text_1000159 = 2131821562;
    public static final int text_1000160 = 2131821563;
    public static final int text_1000161 = 2131821564;
    public static final int text_1000162 = 2131821565;
    public static final int text_1000163 = 2131821566;
    public static final int text_1000164 = 2131821567;
    public static final int text_1000165 = 2131821568;
    /**
     * Because each value is a constant expression, these fields can be used as case labels in a
     * switch. Any two of them are distinct, so such a switch never hits the duplicate-label error.
     */
    public static final int text_1000166 = 2131821569;
    public static final int text_1000167 = 2131821570;
    public static final int text_1000168 = 2131821571;
    public static final int text_1000169 = 2131821572;
    public static final int text_1000170 = 2131821573;
    public static final int text_1000171 = 2131821574;
    public static final int text_1000172 = 2131821575;
    public static final int text_1000173 = 2131821576;
    public static final int text_1000174 = 2131821577;
    public static final int text_1000175 = 2131821578;
    public static final int text_1000176 = 2131821579;
    public static final int text_1000177 = 2131821580;
    /**
     * This is the last field of the first run: 1000178 − 1000136 = 42, and 2131821539 + 42 =
     * 2131821581.
     */
    public static final int text_1000178 = 2131821581;
    /**
     * The name jumps from 1000178 to 1000190, but the value only moves from 2131821581 to
     * 2131821582. Values follow the order of declaration, not the suffix. From here to
     * text_1000221 the value is 2131821582 + (suffix − 1000190).
     */
    public static final int text_1000190 = 2131821582;
    public static final int text_1000191 = 2131821583;
    public static final int text_1000192 = 2131821584;
    public static final int text_1000193 = 2131821585;
    public static final int text_1000194 = 2131821586;
    public static final int text_1000195 = 2131821587;
    public static final int text_1000196 = 2131821588;
    public static final int text_1000197 = 2131821589;
    public static final int text_1000198 = 2131821590;
    public static final int text_1000199 = 2131821591;
    public static final int text_1000200 = 2131821592;
    public static final int text_1000201 = 2131821593;
    public static final int text_1000202 = 2131821594;
    public static final int text_1000203 = 2131821595;
    public static final int text_1000204 = 2131821596;
    public static final int text_1000205 = 2131821597;
    public static final int text_1000206 = 2131821598;
    public static final int text_1000207 = 2131821599;
    public static final int text_1000208 = 2131821600;
    public static final int text_1000209 = 2131821601;
    public static final int text_1000210 = 2131821602;
    public static final int text_1000211 = 2131821603;
    public static final int text_1000212 = 2131821604;
    public static final int text_1000213 = 2131821605;
    public static final int text_1000214 = 2131821606;
    public static final int text_1000215 = 2131821607;
    public static final int text_1000216 = 2131821608;
    public static final int text_1000217 = 2131821609;
    public static final int text_1000218 = 2131821610;
    public static final int text_1000219 = 2131821611;
    public static final int text_1000220 = 2131821612;
    /**
     * This closes the second run: 1000221 − 1000190 = 31, and 2131821582 + 31 = 2131821613.
     */
    public static final int text_1000221 = 2131821613;
    /**
     * The suffix skips from 1000221 to 1000250, while the value still steps by one to 2131821614.
     * Any formula carried over from the previous run would be off by 28 here.
     */
    public static final int text_1000250 = 2131821614;
    public static final int text_1000251 = 2131821615;
    /**
     * text_1021 follows text_1000251 even though 1021 is the smaller number. The names are in
     * character order: after the shared "text_10", '0' sorts before '2', so every text_1000… name
     * comes first. The value continues without a break, from 2131821615 to 2131821616.
     */
    public static final int text_1021 = 2131821616;
    /**
     * For the run from text_1021 to text_1169 the value is 2131821616 + (suffix − 1021). The names
     * in this run have no gaps, so the formula holds for every field in it.
     */
    public static final int text_1022 = 2131821617;
    public static final int text_1023 = 2131821618;
    public static final int text_1024 = 2131821619;
    public static final int text_1025 = 2131821620;
    public static final int text_1026 = 2131821621;
    public static final int text_1027 = 2131821622;
    public static final int text_1028 = 2131821623;
    public static final int text_1029 = 2131821624;
    public static final int text_1030 = 2131821625;
    public static final int text_1031 = 2131821626;
    public static final int text_1032 = 2131821627;
    public static final int text_1033 = 2131821628;
    public static final int text_1034 = 2131821629;
    public static final int text_1035 = 2131821630;
    public static final int text_1036 = 2131821631;
    public static final int text_1037 = 2131821632;
    public static final int text_1038 = 2131821633;
    public static final int text_1039 = 2131821634;
    public static final int text_1040 = 2131821635;
    public static final int text_1041 = 2131821636;
    public static final int text_1042 = 2131821637;
    public static final int text_1043 = 2131821638;
    public static final int text_1044 = 2131821639;
    public static final int text_1045 = 2131821640;
    public static final int text_1046 = 2131821641;
    public static final int text_1047 = 2131821642;
    public static final int text_1048 = 2131821643;
    public static final int text_1049 = 2131821644;
    public static final int text_1050 = 2131821645;
    public static final int text_1051 = 2131821646;
    public static final int text_1052 = 2131821647;
    public static final int text_1053 = 2131821648;
    public static final int text_1054 = 2131821649;
    public static final int text_1055 = 2131821650;
    public static final int text_1056 = 2131821651;
    public static final int text_1057 = 2131821652;
    public static final int text_1058 = 2131821653;
    public static final int text_1059 = 2131821654;
    public static final int text_1060 = 2131821655;
    public static final int text_1061 = 2131821656;
    public static final int text_1062 = 2131821657;
    public static final int text_1063 = 2131821658;
    public static final int text_1064 = 2131821659;
    public static final int text_1065 = 2131821660;
    public static final int text_1066 = 2131821661;
    public static final int text_1067 = 2131821662;
    public static final int text_1068 = 2131821663;
    public static final int text_1069 = 2131821664;
    public static final int text_1070 = 2131821665;
    public static final int text_1071 = 2131821666;
    public static final int text_1072 = 2131821667;
    public static final int text_1073 = 2131821668;
    public static final int text_1074 = 2131821669;
    public static final int text_1075 = 2131821670;
    public static final int text_1076 = 2131821671;
    public static final int text_1077 = 2131821672;
    public static final int text_1078 = 2131821673;
    public static final int text_1079 = 2131821674;
    public static final int text_1080 = 2131821675;
    public static final int text_1081 = 2131821676;
    public static final int text_1082 = 2131821677;
    public static final int text_1083 = 2131821678;
    public static final int text_1084 = 2131821679;
    public static final int text_1085 = 2131821680;
    public static final int text_1086 = 2131821681;
    public static final int text_1087 = 2131821682;
    public static final int text_1088 = 2131821683;
    public static final int text_1089 = 2131821684;
    public static final int text_1090 = 2131821685;
    public static final int text_1091 = 2131821686;
    public static final int text_1092 = 2131821687;
    public static final int text_1093 = 2131821688;
    public static final int text_1094 = 2131821689;
    public static final int text_1095 = 2131821690;
    public static final int text_1096 = 2131821691;
    public static final int text_1097 = 2131821692;
    public static final int text_1098 = 2131821693;
    public static final int text_1099 = 2131821694;
    /**
     * Worked example for the run that starts at text_1021: 1100 − 1021 = 79, and 2131821616 + 79 =
     * 2131821695, which matches this field.
     */
    public static final int text_1100 = 2131821695;
    public static final int text_1101 = 2131821696;
    public static final int text_1102 = 2131821697;
    public static final int text_1103 = 2131821698;
    public static final int text_1104 = 2131821699;
    public static final int text_1105 = 2131821700;
    public static final int text_1106 = 2131821701;
    public static final int text_1107 = 2131821702;
    public static final int text_1108 = 2131821703;
    public static final int text_1109 = 2131821704;
    public static final int text_1110 = 2131821705;
    public static final int text_1111 = 2131821706;
    public static final int text_1112 = 2131821707;
    public static final int text_1113 = 2131821708;
    public static final int text_1114 = 2131821709;
    public static final int text_1115 = 2131821710;
    public static final int text_1116 = 2131821711;
    public static final int text_1117 = 2131821712;
    public static final int text_1118 = 2131821713;
    public static final int text_1119 = 2131821714;
    public static final int text_1120 = 2131821715;
    public static final int text_1121 = 2131821716;
    public static final int text_1122 = 2131821717;
    public static final int text_1123 = 2131821718;
    public static final int text_1124 = 2131821719;
    public static final int text_1125 = 2131821720;
    public static final int text_1126 = 2131821721;
    public static final int text_1127 = 2131821722;
    public static final int text_1128 = 2131821723;
    public static final int text_1129 = 2131821724;
    public static final int text_1130 = 2131821725;
    public static final int text_1131 = 2131821726;
    public static final int text_1132 = 2131821727;
    public static final int text_1133 = 2131821728;
    public static final int text_1134 = 2131821729;
    public static final int text_1135 = 2131821730;
    public static final int text_1136 = 2131821731;
    public static final int text_1137 = 2131821732;
    public static final int text_1138 = 2131821733;
    public static final int text_1139 = 2131821734;
    public static final int text_1140 = 2131821735;
    public static final int text_1141 = 2131821736;
    public static final int text_1142 = 2131821737;
    public static final int text_1143 = 2131821738;
    public static final int text_1144 = 2131821739;
    public static final int text_1145 = 2131821740;
    public static final int text_1146 = 2131821741;
    public static final int text_1147 = 2131821742;
    public static final int text_1148 = 2131821743;
    public static final int text_1149 = 2131821744;
    public static final int text_1150 = 2131821745;
    public static final int text_1151 = 2131821746;
    public static final int text_1152 = 2131821747;
    public static final int text_1153 = 2131821748;
    public static final int text_1154 = 2131821749;
    public static final int text_1155 = 2131821750;
    public static final int text_1156 = 2131821751;
    public static final int text_1157 = 2131821752;
    public static final int text_1158 = 2131821753;
    public static final int text_1159 = 2131821754;
    public static final int text_1160 = 2131821755;
    public static final int text_1161 = 2131821756;
    public static final int text_1162 = 2131821757;
    public static final int text_1163 = 2131821758;
    public static final int text_1164 = 2131821759;
    public static final int text_1165 = 2131821760;
    public static final int text_1166 = 2131821761;
    public static final int text_1167 = 2131821762;
    public static final int text_1168 = 2131821763;
    /**
     * This is the end of the run that starts at text_1021: 1169 − 1021 = 148, and 2131821616 + 148
     * = 2131821764.
     */
    public static final int text_1169 = 2131821764;
    /**
     * There is no text_1170, so the suffix moves up by two while the value moves up by one, to
     * 2131821765. From here to text_1187 the value is 2131821765 + (suffix − 1171).
     */
    public static final int text_1171 = 2131821765;
    public static final int text_1172 = 2131821766;
    public static final int text_1173 = 2131821767;
    public static final int text_1174 = 2131821768;
    public static final int text_1175 = 2131821769;
    public static final int text_1176 = 2131821770;
    public static final int text_1177 = 2131821771;
    public static final int text_1178 = 2131821772;
    public static final int text_1179 = 2131821773;
    public static final int text_1180 = 2131821774;
    public static final int text_1181 = 2131821775;
    public static final int text_1182 = 2131821776;
    public static final int text_1183 = 2131821777;
    public static final int text_1184 = 2131821778;
    public static final int text_1185 = 2131821779;
    public static final int text_1186 = 2131821780;
    /**
     * 1187 − 1171 = 16, and 2131821765 + 16 = 2131821781, so the formula from text_1171 holds
     * through this field.
     */
    public static final int text_1187 = 2131821781;
    /**
     * There is no text_1188. Again the suffix skips one while the value stays consecutive at
     * 2131821782. Up to text_1195 the value is 2131821782 + (suffix − 1189).
     */
    public static final int text_1189 = 2131821782;
    public static final int text_1190 = 2131821783;
    public static final int text_1191 = 2131821784;
    public static final int text_1192 = 2131821785;
    public static final int text_1193 = 2131821786;
    public static final int text_1194 = 2131821787;
    public static final int text_1195 = 2131821788;
    /**
     * There is no text_1196, so the name skips once more while the value, 2131821789, still
     * follows 2131821788 directly.
     */
    public static final int text_1197 = 2131821789;
    /**
     * There is no text_1198 either. Each skipped suffix widens the distance between the suffix and
     * the value by one, so a formula taken from an earlier run must be shifted again.
     */
    public static final int text_1199 = 2131821790;
    /**
     * A long run with no gaps starts here and goes to text_1390. In it, value = 2131821791 +
     * (suffix − 1200).
     */
    public static final int text_1200 = 2131821791;
    public static final int text_1201 = 2131821792;
    public static final int text_1202 = 2131821793;
    public static final int text_1203 = 2131821794;
    public static final int text_1204 = 2131821795;
    public static final int text_1205 = 2131821796;
    public static final int text_1206 = 2131821797;
    public static final int text_1207 = 2131821798;
    public static final int text_1208 = 2131821799;
    public static final int text_1209 = 2131821800;
    public static final int text_1210 = 2131821801;
    public static final int text_1211 = 2131821802;
    public static final int text_1212 = 2131821803;
    public static final int text_1213 = 2131821804;
    public static final int text_1214 = 2131821805;
    public static final int text_1215 = 2131821806;
    public static final int text_1216 = 2131821807;
    public static final int text_1217 = 2131821808;
    public static final int text_1218 = 2131821809;
    public static final int text_1219 = 2131821810;
    public static final int text_1220 = 2131821811;
    public static final int text_1221 = 2131821812;
    public static final int text_1222 = 2131821813;
    public static final int text_1223 = 2131821814;
    public static final int text_1224 = 2131821815;
    public static final int text_1225 = 2131821816;
    public static final int text_1226 = 2131821817;
    public static final int text_1227 = 2131821818;
    public static final int text_1228 = 2131821819;
    public static final int text_1229 = 2131821820;
    public static final int text_1230 = 2131821821;
    public static final int text_1231 = 2131821822;
    public static final int text_1232 = 2131821823;
    public static final int text_1233 = 2131821824;
    public static final int text_1234 = 2131821825;
    public static final int text_1235 = 2131821826;
    public static final int text_1236 = 2131821827;
    public static final int text_1237 = 2131821828;
    public static final int text_1238 = 2131821829;
    public static final int text_1239 = 2131821830;
    public static final int text_1240 = 2131821831;
    public static final int text_1241 = 2131821832;
    public static final int text_1242 = 2131821833;
    /**
     * Worked example for the run that starts at text_1200: 1243 − 1200 = 43, and 2131821791 + 43 =
     * 2131821834.
     */
    public static final int text_1243 = 2131821834;
    public static final int text_1244 = 2131821835;
    public static final int text_1245 = 2131821836;
    public static final int text_1246 = 2131821837;
    public static final int text_1247 = 2131821838;
    public static final int text_1248 = 2131821839;
    public static final int text_1249 = 2131821840;
    public static final int text_1250 = 2131821841;
    public static final int text_1251 = 2131821842;
    public static final int text_1252 = 2131821843;
    public static final int text_1253 = 2131821844;
    public static final int text_1254 = 2131821845;
    public static final int text_1255 = 2131821846;
    public static final int text_1256 = 2131821847;
    public static final int text_1257 = 2131821848;
    public static final int text_1258 = 2131821849;
    public static final int text_1259 = 2131821850;
    public static final int text_1260 = 2131821851;
    public static final int text_1261 = 2131821852;
    public static final int text_1262 = 2131821853;
    public static final int text_1263 = 2131821854;
    public static final int text_1264 = 2131821855;
    public static final int text_1265 = 2131821856;
    public static final int text_1266 = 2131821857;
    public static final int text_1267 = 2131821858;
    public static final int text_1268 = 2131821859;
    public static final int text_1269 = 2131821860;
    public static final int text_1270 = 2131821861;
    public static final int text_1271 = 2131821862;
    public static final int text_1272 = 2131821863;
    public static final int text_1273 = 2131821864;
    public static final int text_1274 = 2131821865;
    public static final int text_1275 = 2131821866;
    public static final int text_1276 = 2131821867;
    public static final int text_1277 = 2131821868;
    public static final int text_1278 = 2131821869;
    public static final int text_1279 = 2131821870;
    public static final int text_1280 = 2131821871;
    public static final int text_1281 = 2131821872;
    public static final int text_1282 = 2131821873;
    public static final int text_1283 = 2131821874;
    public static final int text_1284 = 2131821875;
    public static final int text_1285 = 2131821876;
    public static final int text_1286 = 2131821877;
    public static final int text_1287 = 2131821878;
    public static final int text_1288 = 2131821879;
    public static final int text_1289 = 2131821880;
    public static final int text_1290 = 2131821881;
    public static final int text_1291 = 2131821882;
    public static final int text_1292 = 2131821883;
    /**
     * Within the run from text_1200, 1293 − 1200 = 93 gives 2131821791 + 93 = 2131821884. Any
     * single field can be checked against its neighbours in the same way before an entry is added
     * or removed.
     */
    public static final int text_1293 = 2131821884;
    public static final int text_1294 = 2131821885;
    public static final int text_1295 = 2131821886;
    public static final int text_1296 = 2131821887;
    public static final int text_1297 = 2131821888;
    public static final int text_1298 = 2131821889;
    public static final int text_1299 = 2131821890;
    public static final int text_1300 = 2131821891;
    public static final int text_1301 = 2131821892;
    public static final int text_1302 = 2131821893;
    public static final int text_1303 = 2131821894;
    public static final int text_1304 = 2131821895;
    public static final int text_1305 = 2131821896;
    public static final int text_1306 = 2131821897;
    public static final int text_1307 = 2131821898;
    public static final int text_1308 = 2131821899;
    public static final int text_1309 = 2131821900;
    public static final int text_1310 = 2131821901;
    public static final int text_1311 = 2131821902;
    public static final int text_1312 = 2131821903;
    public static final int text_1313 = 2131821904;
    public static final int text_1314 = 2131821905;
    public static final int text_1315 = 2131821906;
    public static final int text_1316 = 2131821907;
    public static final int text_1317 = 2131821908;
    public static final int text_1318 = 2131821909;
    public static final int text_1319 = 2131821910;
    public static final int text_1320 = 2131821911;
    public static final int text_1321 = 2131821912;
    public static final int text_1322 = 2131821913;
    public static final int text_1323 = 2131821914;
    public static final int text_1324 = 2131821915;
    public static final int text_1325 = 2131821916;
    public static final int text_1326 = 2131821917;
    public static final int text_1327 = 2131821918;
    public static final int text_1328 = 2131821919;
    public static final int text_1329 = 2131821920;
    public static final int text_1330 = 2131821921;
    public static final int text_1331 = 2131821922;
    public static final int text_1332 = 2131821923;
    public static final int text_1333 = 2131821924;
    public static final int text_1334 = 2131821925;
    public static final int text_1335 = 2131821926;
    public static final int text_1336 = 2131821927;
    public static final int text_1337 = 2131821928;
    public static final int text_1338 = 2131821929;
    public static final int text_1339 = 2131821930;
    public static final int text_1340 = 2131821931;
    public static final int text_1341 = 2131821932;
    public static final int text_1342 = 2131821933;
    /**
     * Another check in the same run: 1343 − 1200 = 143, and 2131821791 + 143 = 2131821934.
     */
    public static final int text_1343 = 2131821934;
    public static final int text_1344 = 2131821935;
    public static final int text_1345 = 2131821936;
    public static final int text_1346 = 2131821937;
    public static final int text_1347 = 2131821938;
    public static final int text_1348 = 2131821939;
    public static final int text_1349 = 2131821940;
    public static final int text_1350 = 2131821941;
    public static final int text_1351 = 2131821942;
    public static final int text_1352 = 2131821943;
    public static final int text_1353 = 2131821944;
    public static final int text_1354 = 2131821945;
    public static final int text_1355 = 2131821946;
    public static final int text_1356 = 2131821947;
    public static final int text_1357 = 2131821948;
    public static final int text_1358 = 2131821949;
    public static final int text_1359 = 2131821950;
    public static final int text_1360 = 2131821951;
    public static final int text_1361 = 2131821952;
    public static final int text_1362 = 2131821953;
    public static final int text_1363 = 2131821954;
    public static final int text_1364 = 2131821955;
    public static final int text_1365 = 2131821956;
    public static final int text_1366 = 2131821957;
    public static final int text_1367 = 2131821958;
    public static final int text_1368 = 2131821959;
    public static final int text_1369 = 2131821960;
    public static final int text_1370 = 2131821961;
    public static final int text_1371 = 2131821962;
    public static final int text_1372 = 2131821963;
    public static final int text_1373 = 2131821964;
    public static final int text_1374 = 2131821965;
    public static final int text_1375 = 2131821966;
    public static final int text_1376 = 2131821967;
    public static final int text_1377 = 2131821968;
    public static final int text_1378 = 2131821969;
    public static final int text_1379 = 2131821970;
    public static final int text_1380 = 2131821971;
    public static final int text_1381 = 2131821972;
    public static final int text_1382 = 2131821973;
    public static final int text_1383 = 2131821974;
    public static final int text_1384 = 2131821975;
    public static final int text_1385 = 2131821976;
    public static final int text_1386 = 2131821977;
    public static final int text_1387 = 2131821978;
    public static final int text_1388 = 2131821979;
    public static final int text_1389 = 2131821980;
    /**
     * This is the end of the run that starts at text_1200: 1390 − 1200 = 190, and 2131821791 + 190
     * = 2131821981.
     */
    public static final int text_1390 = 2131821981;
    /**
     * The suffixes 1391, 1392 and 1393 are absent, so the name advances by four while the value
     * advances by one, to 2131821982. From here to the end, value = 2131821982 + (suffix − 1394).
     */
    public static final int text_1394 = 2131821982;
    public static final int text_1395 = 2131821983;
    public static final int text_1396 = 2131821984;
    public static final int text_1397 = 2131821985;
    public static final int text_1398 = 2131821986;
    public static final int text_1399 = 2131821987;
    public static final int text_1400 = 2131821988;
    public static final int text_1401 = 2131821989;
    public static final int text_1402 = 2131821990;
    public static final int text_1403 = 2131821991;
    public static final int text_1404 = 2131821992;
    public static final int text_1405 = 2131821993;
    public static final int text_1406 = 2131821994;
    public static final int text_1407 = 2131821995;
    public static final int text_1408 = 2131821996;
    public static final int text_1409 = 2131821997;
    public static final int text_1410 = 2131821998;
    public static final int text_1411 = 2131821999;
    public static final int text_1412 = 2131822000;
    public static final int text_1413 = 2131822001;
    public static final int text_1414 = 2131822002;
    public static final int text_1415 = 2131822003;
    public static final int text_1416 = 2131822004;
    public static final int text_1417 = 2131822005;
    public static final int text_1418 = 2131822006;
    public static final int text_1419 = 2131822007;
    public static final int text_1420 = 2131822008;
    /**
     * Worked example for the final run: 1421 − 1394 = 27, and 2131821982 + 27 = 2131822009.
     */
    public static final int text_1421 = 2131822009;
    public static final int text_1422 = 2131822010;
    public static final int text_1423 = 2131822011;
    public static final int text_1424 = 2131822012;
    public static final int text_1425 = 2131822013;
    public static final int text_1426 = 2131822014;
    public static final int text_1427 = 2131822015;
    public static final int text_1428 = 2131822016;
    public static final int text_1429 = 2131822017;
    public static final int text_1430 = 2131822018;
    public static final int text_1431 = 2131822019;
    public static final int text_1432 = 2131822020;
    public static final int text_1433 = 2131822021;
    public static final int text_1434 = 2131822022;
    public static final int text_1435 = 2131822023;
    public static final int text_1436 = 2131822024;
    public static final int text_1437 = 2131822025;
    public static final int text_1438 = 2131822026;
    public static final int text_1439 = 2131822027;
    public static final int text_1440 = 2131822028;
    public static final int text_1441 = 2131822029;
    public static final int text_1442 = 2131822030;
    public static final int text_1443 = 2131822031;
    public static final int text_1444 = 2131822032;
    /**
     * This is the highest value in the class: 1445 − 1394 = 51, and 2131821982 + 51 = 2131822033.
     * A field added after it would continue the same pattern only if its value were 2131822034.
     */
    public static final int text_1445 = 2131822033;
}
