/*
 * Maps each string name to the int ID that Android resource lookups take, so other code can pass a
 * constant such as stringResource1021 instead of a raw number. The class holds only static final
 * int fields and no methods, so nothing here runs and no state changes after class loading. All
 * values share the top bytes 0x7f11 and rise by exactly one from each field to the next, from
 * 0x7f1103d9 to 0x7f1105bd: 485 entries with no gaps and no repeats. Field names carry their own
 * numeric suffixes that skip numbers, restart at a smaller number and switch between the prefixes
 * stringResource and resString. Those suffixes do not match the values. Because the fields are
 * compile-time constants, Java copies each value into the code that uses it, so a changed value
 * reaches a caller only after that caller is recompiled.
 */
package com.evmebex.chatroom;

// String resource identifier constants.
public final class R$string {

        /**
         * Lowest ID in the table. Android packs a resource ID as a package byte, a type byte and a
         * 16-bit entry index, so 0x7f1103d9 has package byte 0x7f, type byte 0x11 and entry index
         * 0x03d9 (985). Each later field adds one to the entry index, so the field on the next
         * line is 0x7f1103da. As a signed int every value here is positive, because the top byte
         * 0x7f leaves the sign bit clear.
         */
        public static final int stringResource1000126 = 0x7f1103d9;
        public static final int stringResource1000127 = 0x7f1103da;
        public static final int stringResource1000128 = 0x7f1103db;
        public static final int stringResource1000129 = 0x7f1103dc;
        public static final int stringResource1000130 = 0x7f1103dd;
        public static final int stringResource1000131 = 0x7f1103de;
        public static final int stringResource1000132 = 0x7f1103df;
        public static final int stringResource1000133 = 0x7f1103e0;
        public static final int stringResource1000134 = 0x7f1103e1;
        public static final int stringResource1000135 = 0x7f1103e2;
        public static final int stringResource1000136 = 0x7f1103e3;
        public static final int stringResource1000137 = 0x7f1103e4;
        public static final int stringResource1000138 = 0x7f1103e5;
        public static final int stringResource1000139 = 0x7f1103e6;
        public static final int stringResource1000140 = 0x7f1103e7;
        public static final int stringResource1000141 = 0x7f1103e8;
        public static final int stringResource1000142 = 0x7f1103e9;
        public static final int stringResource1000143 = 0x7f1103ea;
        public static final int stringResource1000144 = 0x7f1103eb;
        public static final int stringResource1000145 = 0x7f1103ec;
        public static final int stringResource1000146 = 0x7f1103ed;
        public static final int stringResource1000147 = 0x7f1103ee;
        public static final int stringResource1000148 = 0x7f1103ef;
        /**
         * The low byte carries into the next digit here: 0x7f1103ef on the line above plus one
         * gives 0x7f1103f0, not a jump. A reader scanning only the last two hex digits could
         * mistake this for a break in the run.
         */
        public static final int stringResource1000149 = 0x7f1103f0;
        public static final int stringResource1000150 = 0x7f1103f1;
        public static final int stringResource1000151 = 0x7f1103f2;
        public static final int stringResource1000152 = 0x7f1103f3;
        public static final int stringResource1000153 = 0x7f1103f4;
        public static final int stringResource1000154 = 0x7f1103f5;
        public static final int stringResource1000155 = 0x7f1103f6;
        public static final int stringResource1000156 = 0x7f1103f7;
        public static final int stringResource1000157 = 0x7f1103f8;
        public static final int stringResource1000158 = 0x7f1103f9;
        public static final int stringResource1000159 = 0x7f1103fa;
        public static final int stringResource1000160 = 0x7f1103fb;
        public static final int stringResource1000161 = 0x7f1103fc;
        public static final int stringResource1000162 = 0x7f1103fd;
        public static final int stringResource1000163 = 0x7f1103fe;
        /**
         * Another carry, from 0x7f1103ff to 0x7f110400, this time across the third hex digit. The
         * entry index goes from 1023 to 1024 and stays contiguous, so any code that steps through
         * IDs by adding one still lands on this field.
         */
        public static final int stringResource1000164 = 0x7f1103ff;
        public static final int stringResource1000165 = 0x7f110400;
        public static final int stringResource1000166 = 0x7f110401;
        public static final int stringResource1000167 = 0x7f110402;
        public static final int stringResource1000168 = 0x7f110403;
        public static final int stringResource1000169 = 0x7f110404;
        public static final int stringResource1000170 = 0x7f110405;
        public static final int stringResource1000171 = 0x7f110406;
        public static final int stringResource1000172 = 0x7f110407;
        public static final int stringResource1000173 = 0x7f110408;
        public static final int stringResource1000174 = 0x7f110409;
        public static final int stringResource1000175 = 0x7f11040a;
        public static final int stringResource1000176 = 0x7f11040b;
        public static final int stringResource1000177 = 0x7f11040c;
        /**
         * Last field of the first run of stringResource names, with suffixes 1000126 through
         * 1000178 and values 0x7f1103d9 through 0x7f11040d. The count is 53 fields over 53
         * consecutive values, so within this run a name suffix and its value move in step.
         */
        public static final int stringResource1000178 = 0x7f11040d;

        /**
         * The name suffix jumps from 1000178 to 1000190 and the prefix changes to resString, yet
         * the value is 0x7f11040e, just one past the previous field. Suffixes 1000179 through
         * 1000189 appear nowhere in the class, and no ID is reserved for them.
         */
        public static final int resString1000190 = 0x7f11040e;

        /**
         * The stringResource prefix returns with suffix 1000191 and value 0x7f11040f, one above
         * resString1000190. The two prefixes share one ID sequence; they are not two separate
         * ranges, so the prefix cannot be used to tell which block an ID falls in.
         */
        public static final int stringResource1000191 = 0x7f11040f;
        public static final int stringResource1000192 = 0x7f110410;
        public static final int stringResource1000193 = 0x7f110411;
        public static final int stringResource1000194 = 0x7f110412;
        public static final int stringResource1000195 = 0x7f110413;
        public static final int stringResource1000196 = 0x7f110414;
        public static final int stringResource1000197 = 0x7f110415;

        /**
         * Two resString fields in a row, 0x7f110416 and 0x7f110417, continue directly from
         * stringResource1000197 at 0x7f110415. Across this stretch the prefix changes almost every
         * few lines while the values keep rising by one.
         */
        public static final int resString1000198 = 0x7f110416;
        public static final int resString1000199 = 0x7f110417;

        public static final int stringResource1000200 = 0x7f110418;
        public static final int stringResource1000201 = 0x7f110419;
        public static final int stringResource1000202 = 0x7f11041a;
        public static final int stringResource1000203 = 0x7f11041b;

        /**
         * A single resString field between stringResource1000203 (0x7f11041b) and
         * stringResource1000205 (0x7f11041d), holding 0x7f11041c. Its suffix 1000204 fits the gap
         * between its neighbours' suffixes, as it does for most of the interleaved resString
         * fields nearby.
         */
        public static final int resString1000204 = 0x7f11041c;

        public static final int stringResource1000205 = 0x7f11041d;
        public static final int stringResource1000206 = 0x7f11041e;

        /**
         * The value 0x7f11041f sits between 0x7f11041e and 0x7f110420. Inserting a field here
         * without moving every later value would give two names the same ID, which would break
         * lookups by value.
         */
        public static final int resString1000207 = 0x7f11041f;

        public static final int stringResource1000208 = 0x7f110420;

        public static final int resString1000209 = 0x7f110421;
        public static final int resString1000210 = 0x7f110422;

        public static final int stringResource1000211 = 0x7f110423;

        /**
         * Four resString fields, 1000212 through 1000215, take 0x7f110424 through 0x7f110427. They
         * are the longest resString run in the class, and the sequence goes on unbroken into
         * stringResource1000216 at 0x7f110428.
         */
        public static final int resString1000212 = 0x7f110424;
        public static final int resString1000213 = 0x7f110425;
        public static final int resString1000214 = 0x7f110426;
        public static final int resString1000215 = 0x7f110427;

        public static final int stringResource1000216 = 0x7f110428;
        public static final int stringResource1000217 = 0x7f110429;

        public static final int resString1000218 = 0x7f11042a;
        public static final int resString1000219 = 0x7f11042b;

        public static final int stringResource1000220 = 0x7f11042c;

        /**
         * resString1000221 holds 0x7f11042d. The next field's suffix skips to 1000250 (see below),
         * but its value is 0x7f11042e, so the skipped suffixes 1000222 through 1000249 take no
         * IDs.
         */
        public static final int resString1000221 = 0x7f11042d;

        /**
         * The suffix jumps by 29, from 1000221 to 1000250, while the value rises by one to
         * 0x7f11042e. This shows again that the numbers in the names do not predict the IDs.
         */
        public static final int stringResource1000250 = 0x7f11042e;
        public static final int stringResource1000251 = 0x7f11042f;

        /**
         * The suffixes fall from seven digits (1000251 at 0x7f11042f) to four digits (1021), yet
         * the value keeps rising, to 0x7f110430. Sorting these fields by name therefore does not
         * sort them by ID. Every four-digit field below has a higher ID than every seven-digit
         * field above.
         */
        public static final int stringResource1021 = 0x7f110430;
        public static final int stringResource1022 = 0x7f110431;
        public static final int stringResource1023 = 0x7f110432;
        public static final int stringResource1024 = 0x7f110433;
        public static final int stringResource1025 = 0x7f110434;
        public static final int stringResource1026 = 0x7f110435;
        public static final int stringResource1027 = 0x7f110436;
        public static final int stringResource1028 = 0x7f110437;
        public static final int stringResource1029 = 0x7f110438;
        public static final int stringResource1030 = 0x7f110439;
        public static final int stringResource1031 = 0x7f11043a;
        public static final int stringResource1032 = 0x7f11043b;
        public static final int stringResource1033 = 0x7f11043c;
        public static final int stringResource1034 = 0x7f11043d;
        public static final int stringResource1035 = 0x7f11043e;
        public static final int stringResource1036 = 0x7f11043f;
        public static final int stringResource1037 = 0x7f110440;
        public static final int stringResource1038 = 0x7f110441;
        public static final int stringResource1039 = 0x7f110442;
        public static final int stringResource1040 = 0x7f110443;
        public static final int stringResource1041 = 0x7f110444;
        public static final int stringResource1042 = 0x7f110445;
        public static final int stringResource1043 = 0x7f110446;
        public static final int stringResource1044 = 0x7f110447;
        public static final int stringResource1045 = 0x7f110448;
        public static final int stringResource1046 = 0x7f110449;
        public static final int stringResource1047 = 0x7f11044a;
        public static final int stringResource1048 = 0x7f11044b;
        public static final int stringResource1049 = 0x7f11044c;
        public static final int stringResource1050 = 0x7f11044d;
        public static final int stringResource1051 = 0x7f11044e;
        public static final int stringResource1052 = 0x7f11044f;
        public static final int stringResource1053 = 0x7f110450;
        public static final int stringResource1054 = 0x7f110451;
        public static final int stringResource1055 = 0x7f110452;
        public static final int stringResource1056 = 0x7f110453;
        public static final int stringResource1057 = 0x7f110454;
        public static final int stringResource1058 = 0x7f110455;
        public static final int stringResource1059 = 0x7f110456;
        public static final int stringResource1060 = 0x7f110457;
        public static final int stringResource1061 = 0x7f110458;
        public static final int stringResource1062 = 0x7f110459;
        public static final int stringResource1063 = 0x7f11045a;
        public static final int stringResource1064 = 0x7f11045b;
        public static final int stringResource1065 = 0x7f11045c;
        public static final int stringResource1066 = 0x7f11045d;
        public static final int stringResource1067 = 0x7f11045e;
        public static final int stringResource1068 = 0x7f11045f;
        public static final int stringResource1069 = 0x7f110460;
        public static final int stringResource1070 = 0x7f110461;
        public static final int stringResource1071 = 0x7f110462;
        public static final int stringResource1072 = 0x7f110463;
        public static final int stringResource1073 = 0x7f110464;
        /**
         * Ends a run of 54 four-digit stringResource fields, 1021 through 1074, with values
         * 0x7f110430 through 0x7f110465. The check is 1074 − 1021 = 53 and 0x465 − 0x430 = 0x35 =
         * 53, so suffix and value stay in step here.
         */
        public static final int stringResource1074 = 0x7f110465;

        /**
         * resString1075 holds 0x7f110466 and fills suffix 1075 between stringResource1074 and
         * stringResource1076. Only the prefix differs from the fields around it; the suffix and
         * the value both follow on directly.
         */
        public static final int resString1075 = 0x7f110466;

        public static final int stringResource1076 = 0x7f110467;
        public static final int stringResource1077 = 0x7f110468;
        public static final int stringResource1078 = 0x7f110469;
        public static final int stringResource1079 = 0x7f11046a;
        public static final int stringResource1080 = 0x7f11046b;
        public static final int stringResource1081 = 0x7f11046c;
        public static final int stringResource1082 = 0x7f11046d;
        public static final int stringResource1083 = 0x7f11046e;
        public static final int stringResource1084 = 0x7f11046f;
        public static final int stringResource1085 = 0x7f110470;
        public static final int stringResource1086 = 0x7f110471;
        public static final int stringResource1087 = 0x7f110472;
        public static final int stringResource1088 = 0x7f110473;
        public static final int stringResource1089 = 0x7f110474;
        public static final int stringResource1090 = 0x7f110475;
        public static final int stringResource1091 = 0x7f110476;
        public static final int stringResource1092 = 0x7f110477;
        public static final int stringResource1093 = 0x7f110478;
        public static final int stringResource1094 = 0x7f110479;
        public static final int stringResource1095 = 0x7f11047a;
        public static final int stringResource1096 = 0x7f11047b;
        public static final int stringResource1097 = 0x7f11047c;
        public static final int stringResource1098 = 0x7f11047d;
        public static final int stringResource1099 = 0x7f11047e;
        /**
         * From stringResource1076 at 0x7f110467, counting forward 24 fields gives
         * stringResource1100 at 0x7f11047f, since 0x467 + 24 = 0x47f. This kind of check confirms
         * a single value without reading every line.
         */
        public static final int stringResource1100 = 0x7f11047f;
        public static final int stringResource1101 = 0x7f110480;
        public static final int stringResource1102 = 0x7f110481;
        public static final int stringResource1103 = 0x7f110482;
        public static final int stringResource1104 = 0x7f110483;
        public static final int stringResource1105 = 0x7f110484;
        public static final int stringResource1106 = 0x7f110485;
        public static final int stringResource1107 = 0x7f110486;
        public static final int stringResource1108 = 0x7f110487;
        public static final int stringResource1109 = 0x7f110488;
        public static final int stringResource1110 = 0x7f110489;
        public static final int stringResource1111 = 0x7f11048a;
        public static final int stringResource1112 = 0x7f11048b;
        public static final int stringResource1113 = 0x7f11048c;
        public static final int stringResource1114 = 0x7f11048d;
        public static final int stringResource1115 = 0x7f11048e;
        public static final int stringResource1116 = 0x7f11048f;
        public static final int stringResource1117 = 0x7f110490;
        public static final int stringResource1118 = 0x7f110491;
        public static final int stringResource1119 = 0x7f110492;
        public static final int stringResource1120 = 0x7f110493;
        public static final int stringResource1121 = 0x7f110494;
        public static final int stringResource1122 = 0x7f110495;
        public static final int stringResource1123 = 0x7f110496;
        public static final int stringResource1124 = 0x7f110497;
        public static final int stringResource1125 = 0x7f110498;
        public static final int stringResource1126 = 0x7f110499;
        public static final int stringResource1127 = 0x7f11049a;
        public static final int stringResource1128 = 0x7f11049b;
        public static final int stringResource1129 = 0x7f11049c;
        public static final int stringResource1130 = 0x7f11049d;
        public static final int stringResource1131 = 0x7f11049e;
        /**
         * The entry index crosses 0x0500 later on, after 0x7f1104ff. Fields from that point on
         * still share the 0x7f11 top half, so every field in the class has the same package and
         * type bytes.
         */
        public static final int stringResource1132 = 0x7f11049f;
        public static final int stringResource1133 = 0x7f1104a0;
        public static final int stringResource1134 = 0x7f1104a1;
        public static final int stringResource1135 = 0x7f1104a2;
        public static final int stringResource1136 = 0x7f1104a3;
        public static final int stringResource1137 = 0x7f1104a4;
        public static final int stringResource1138 = 0x7f1104a5;
        public static final int stringResource1139 = 0x7f1104a6;
        public static final int stringResource1140 = 0x7f1104a7;
        public static final int stringResource1141 = 0x7f1104a8;
        public static final int stringResource1142 = 0x7f1104a9;
        public static final int stringResource1143 = 0x7f1104aa;
        public static final int stringResource1144 = 0x7f1104ab;
        public static final int stringResource1145 = 0x7f1104ac;
        public static final int stringResource1146 = 0x7f1104ad;
        public static final int stringResource1147 = 0x7f1104ae;
        public static final int stringResource1148 = 0x7f1104af;
        public static final int stringResource1149 = 0x7f1104b0;
        public static final int stringResource1150 = 0x7f1104b1;
        public static final int stringResource1151 = 0x7f1104b2;
        public static final int stringResource1152 = 0x7f1104b3;
        public static final int stringResource1153 = 0x7f1104b4;
        public static final int stringResource1154 = 0x7f1104b5;
        public static final int stringResource1155 = 0x7f1104b6;
        public static final int stringResource1156 = 0x7f1104b7;
        public static final int stringResource1157 = 0x7f1104b8;
        public static final int stringResource1158 = 0x7f1104b9;
        public static final int stringResource1159 = 0x7f1104ba;
        public static final int stringResource1160 = 0x7f1104bb;
        public static final int stringResource1161 = 0x7f1104bc;
        public static final int stringResource1162 = 0x7f1104bd;
        public static final int stringResource1163 = 0x7f1104be;
        public static final int stringResource1164 = 0x7f1104bf;
        public static final int stringResource1165 = 0x7f1104c0;
        public static final int stringResource1166 = 0x7f1104c1;
        public static final int stringResource1167 = 0x7f1104c2;
        public static final int stringResource1168 = 0x7f1104c3;
        /**
         * Last field before a missing suffix. No stringResource1170 exists, and the next field,
         * stringResource1171, takes 0x7f1104c5, directly after this field's 0x7f1104c4.
         */
        public static final int stringResource1169 = 0x7f1104c4;

        /**
         * Suffix 1171 follows 1169, skipping 1170, but the value 0x7f1104c5 skips nothing. From
         * here on a suffix no longer lines up with the values counted from 1021: 1171 − 1021 =
         * 150, but 0x4c5 − 0x430 = 149.
         */
        public static final int stringResource1171 = 0x7f1104c5;

        public static final int stringResource1172 = 0x7f1104c6;
        public static final int stringResource1173 = 0x7f1104c7;
        public static final int stringResource1174 = 0x7f1104c8;
        public static final int stringResource1175 = 0x7f1104c9;
        public static final int stringResource1176 = 0x7f1104ca;
        public static final int stringResource1177 = 0x7f1104cb;
        public static final int stringResource1178 = 0x7f1104cc;
        public static final int stringResource1179 = 0x7f1104cd;
        public static final int stringResource1180 = 0x7f1104ce;
        public static final int stringResource1181 = 0x7f1104cf;
        public static final int stringResource1182 = 0x7f1104d0;
        public static final int stringResource1183 = 0x7f1104d1;
        public static final int stringResource1184 = 0x7f1104d2;
        public static final int stringResource1185 = 0x7f1104d3;
        public static final int stringResource1186 = 0x7f1104d4;
        public static final int stringResource1187 = 0x7f1104d5;
        /**
         * Suffix 1188 is absent: stringResource1187 holds 0x7f1104d5 and this field, 1189, holds
         * 0x7f1104d6. Each missing suffix widens the gap between name and value by one, so
         * counting from a name to find a value gives the wrong answer past this point.
         */
        public static final int stringResource1189 = 0x7f1104d6;
        public static final int stringResource1190 = 0x7f1104d7;
        public static final int stringResource1191 = 0x7f1104d8;
        public static final int stringResource1192 = 0x7f1104d9;
        public static final int stringResource1193 = 0x7f1104da;
        public static final int stringResource1194 = 0x7f1104db;
        public static final int stringResource1195 = 0x7f1104dc;

        /**
         * stringResource1197 at 0x7f1104dd follows 1195, with 1196 absent. The next field, 1199,
         * skips 1198 too, so two suffixes go missing within three lines.
         */
        public static final int stringResource1197 = 0x7f1104dd;

        /**
         * stringResource1199 holds 0x7f1104de, one above 1197. Four suffixes are now absent since
         * 1021 (1170, 1188, 1196 and 1198). A value here is the suffix's offset minus four: 1199 −
         * 1021 − 4 = 174 = 0xae, and 0x430 + 0xae = 0x4de.
         */
        public static final int stringResource1199 = 0x7f1104de;
        public static final int stringResource1200 = 0x7f1104df;
        public static final int stringResource1201 = 0x7f1104e0;
        public static final int stringResource1202 = 0x7f1104e1;
        public static final int stringResource1203 = 0x7f1104e2;
        public static final int stringResource1204 = 0x7f1104e3;
        public static final int stringResource1205 = 0x7f1104e4;
        public static final int stringResource1206 = 0x7f1104e5;
        public static final int stringResource1207 = 0x7f1104e6;
        public static final int stringResource1208 = 0x7f1104e7;
        public static final int stringResource1209 = 0x7f1104e8;
        public static final int stringResource1210 = 0x7f1104e9;
        public static final int stringResource1211 = 0x7f1104ea;
        public static final int stringResource1212 = 0x7f1104eb;
        public static final int stringResource1213 = 0x7f1104ec;
        public static final int stringResource1214 = 0x7f1104ed;
        public static final int stringResource1215 = 0x7f1104ee;
        public static final int stringResource1216 = 0x7f1104ef;
        public static final int stringResource1217 = 0x7f1104f0;
        public static final int stringResource1218 = 0x7f1104f1;
        public static final int stringResource1219 = 0x7f1104f2;
        public static final int stringResource1220 = 0x7f1104f3;
        public static final int stringResource1221 = 0x7f1104f4;
        public static final int stringResource1222 = 0x7f1104f5;
        public static final int stringResource1223 = 0x7f1104f6;
        public static final int stringResource1224 = 0x7f1104f7;
        public static final int stringResource1225 = 0x7f1104f8;
        public static final int stringResource1226 = 0x7f1104f9;
        public static final int stringResource1227 = 0x7f1104fa;
        public static final int stringResource1228 = 0x7f1104fb;
        public static final int stringResource1229 = 0x7f1104fc;
        public static final int stringResource1230 = 0x7f1104fd;
        public static final int stringResource1231 = 0x7f1104fe;
        public static final int stringResource1232 = 0x7f1104ff;
        /**
         * Crossing to 0x7f110500 after 0x7f1104ff, on the line above. The entry index moves from
         * 1279 to 1280 with no step missed.
         */
        public static final int stringResource1233 = 0x7f110500;
        public static final int stringResource1234 = 0x7f110501;
        public static final int stringResource1235 = 0x7f110502;
        public static final int stringResource1236 = 0x7f110503;
        public static final int stringResource1237 = 0x7f110504;
        public static final int stringResource1238 = 0x7f110505;
        public static final int stringResource1239 = 0x7f110506;
        public static final int stringResource1240 = 0x7f110507;
        public static final int stringResource1241 = 0x7f110508;
        public static final int stringResource1242 = 0x7f110509;
        public static final int stringResource1243 = 0x7f11050a;
        public static final int stringResource1244 = 0x7f11050b;
        public static final int stringResource1245 = 0x7f11050c;
        public static final int stringResource1246 = 0x7f11050d;
        public static final int stringResource1247 = 0x7f11050e;
        public static final int stringResource1248 = 0x7f11050f;
        public static final int stringResource1249 = 0x7f110510;
        public static final int stringResource1250 = 0x7f110511;
        public static final int stringResource1251 = 0x7f110512;
        public static final int stringResource1252 = 0x7f110513;
        public static final int stringResource1253 = 0x7f110514;
        public static final int stringResource1254 = 0x7f110515;
        public static final int stringResource1255 = 0x7f110516;
        public static final int stringResource1256 = 0x7f110517;
        /**
         * stringResource1257 at 0x7f110518 closes a run of 59 consecutive suffixes, 1199 through
         * 1257. The check is 0x518 − 0x4de = 0x3a = 58 steps for 58 suffix steps.
         */
        public static final int stringResource1257 = 0x7f110518;

        /**
         * resString1258 takes 0x7f110519 in the middle of the stringResource run. Its suffix 1258
         * fits the sequence, so here only the prefix is odd.
         */
        public static final int resString1258 = 0x7f110519;

        public static final int stringResource1259 = 0x7f11051a;
        public static final int stringResource1260 = 0x7f11051b;
        public static final int stringResource1261 = 0x7f11051c;
        public static final int stringResource1262 = 0x7f11051d;
        public static final int stringResource1263 = 0x7f11051e;
        public static final int stringResource1264 = 0x7f11051f;
        public static final int stringResource1265 = 0x7f110520;
        public static final int stringResource1266 = 0x7f110521;
        public static final int stringResource1267 = 0x7f110522;
        public static final int stringResource1268 = 0x7f110523;
        public static final int stringResource1269 = 0x7f110524;
        public static final int stringResource1270 = 0x7f110525;
        public static final int stringResource1271 = 0x7f110526;
        public static final int stringResource1272 = 0x7f110527;
        public static final int stringResource1273 = 0x7f110528;
        public static final int stringResource1274 = 0x7f110529;
        public static final int stringResource1275 = 0x7f11052a;
        public static final int stringResource1276 = 0x7f11052b;
        public static final int stringResource1277 = 0x7f11052c;
        public static final int stringResource1278 = 0x7f11052d;
        public static final int stringResource1279 = 0x7f11052e;
        public static final int stringResource1280 = 0x7f11052f;
        public static final int stringResource1281 = 0x7f110530;
        public static final int stringResource1282 = 0x7f110531;
        public static final int stringResource1283 = 0x7f110532;
        public static final int stringResource1284 = 0x7f110533;
        public static final int stringResource1285 = 0x7f110534;
        public static final int stringResource1286 = 0x7f110535;
        public static final int stringResource1287 = 0x7f110536;
        public static final int stringResource1288 = 0x7f110537;
        public static final int stringResource1289 = 0x7f110538;
        public static final int stringResource1290 = 0x7f110539;
        public static final int stringResource1291 = 0x7f11053a;
        public static final int stringResource1292 = 0x7f11053b;
        public static final int stringResource1293 = 0x7f11053c;
        public static final int stringResource1294 = 0x7f11053d;
        public static final int stringResource1295 = 0x7f11053e;
        public static final int stringResource1296 = 0x7f11053f;
        public static final int stringResource1297 = 0x7f110540;
        public static final int stringResource1298 = 0x7f110541;
        public static final int stringResource1299 = 0x7f110542;
        public static final int stringResource1300 = 0x7f110543;
        public static final int stringResource1301 = 0x7f110544;
        public static final int stringResource1302 = 0x7f110545;
        public static final int stringResource1303 = 0x7f110546;
        public static final int stringResource1304 = 0x7f110547;
        public static final int stringResource1305 = 0x7f110548;
        public static final int stringResource1306 = 0x7f110549;
        public static final int stringResource1307 = 0x7f11054a;
        public static final int stringResource1308 = 0x7f11054b;
        public static final int stringResource1309 = 0x7f11054c;
        public static final int stringResource1310 = 0x7f11054d;
        public static final int stringResource1311 = 0x7f11054e;
        public static final int stringResource1312 = 0x7f11054f;
        public static final int stringResource1313 = 0x7f110550;
        public static final int stringResource1314 = 0x7f110551;
        public static final int stringResource1315 = 0x7f110552;
        public static final int stringResource1316 = 0x7f110553;
        public static final int stringResource1317 = 0x7f110554;
        public static final int stringResource1318 = 0x7f110555;
        public static final int stringResource1319 = 0x7f110556;
        public static final int stringResource1320 = 0x7f110557;
        public static final int stringResource1321 = 0x7f110558;
        public static final int stringResource1322 = 0x7f110559;
        public static final int stringResource1323 = 0x7f11055a;
        public static final int stringResource1324 = 0x7f11055b;
        public static final int stringResource1325 = 0x7f11055c;
        public static final int stringResource1326 = 0x7f11055d;
        public static final int stringResource1327 = 0x7f11055e;
        public static final int stringResource1328 = 0x7f11055f;
        public static final int stringResource1329 = 0x7f110560;
        public static final int stringResource1330 = 0x7f110561;
        public static final int stringResource1331 = 0x7f110562;
        public static final int stringResource1332 = 0x7f110563;
        public static final int stringResource1333 = 0x7f110564;
        public static final int stringResource1334 = 0x7f110565;
        public static final int stringResource1335 = 0x7f110566;
        public static final int stringResource1336 = 0x7f110567;
        public static final int stringResource1337 = 0x7f110568;
        public static final int stringResource1338 = 0x7f110569;
        public static final int stringResource1339 = 0x7f11056a;
        public static final int stringResource1340 = 0x7f11056b;
        public static final int stringResource1341 = 0x7f11056c;
        public static final int stringResource1342 = 0x7f11056d;
        public static final int stringResource1343 = 0x7f11056e;
        public static final int stringResource1344 = 0x7f11056f;
        public static final int stringResource1345 = 0x7f110570;
        public static final int stringResource1346 = 0x7f110571;
        public static final int stringResource1347 = 0x7f110572;
        public static final int stringResource1348 = 0x7f110573;
        public static final int stringResource1349 = 0x7f110574;
        public static final int stringResource1350 = 0x7f110575;
        /**
         * stringResource1351 at 0x7f110576 ends a run of 93 fields that began at 1259
         * (0x7f11051a). The check is 1351 − 1259 = 92 and 0x576 − 0x51a = 0x5c = 92.
         */
        public static final int stringResource1351 = 0x7f110576;

        /**
         * resString1352 holds 0x7f110577 between stringResource1351 and stringResource1353, with
         * an unbroken suffix and value.
         */
        public static final int resString1352 = 0x7f110577;

        public static final int stringResource1353 = 0x7f110578;
        public static final int stringResource1354 = 0x7f110579;
        public static final int stringResource1355 = 0x7f11057a;
        public static final int stringResource1356 = 0x7f11057b;
        public static final int stringResource1357 = 0x7f11057c;
        public static final int stringResource1358 = 0x7f11057d;
        public static final int stringResource1359 = 0x7f11057e;
        public static final int stringResource1360 = 0x7f11057f;
        public static final int stringResource1361 = 0x7f110580;
        public static final int stringResource1362 = 0x7f110581;
        public static final int stringResource1363 = 0x7f110582;
        public static final int stringResource1364 = 0x7f110583;
        public static final int stringResource1365 = 0x7f110584;

        /**
         * resString1366 holds 0x7f110585. It is the last resString field in the class; every field
         * after it uses the stringResource prefix.
         */
        public static final int resString1366 = 0x7f110585;

        public static final int stringResource1367 = 0x7f110586;
        public static final int stringResource1368 = 0x7f110587;
        public static final int stringResource1369 = 0x7f110588;
        public static final int stringResource1370 = 0x7f110589;
        public static final int stringResource1371 = 0x7f11058a;
        public static final int stringResource1372 = 0x7f11058b;
        public static final int stringResource1373 = 0x7f11058c;
        public static final int stringResource1374 = 0x7f11058d;
        public static final int stringResource1375 = 0x7f11058e;
        public static final int stringResource1376 = 0x7f11058f;
        public static final int stringResource1377 = 0x7f110590;
        public static final int stringResource1378 = 0x7f110591;
        public static final int stringResource1379 = 0x7f110592;
        public static final int stringResource1380 = 0x7f110593;
        public static final int stringResource1381 = 0x7f110594;
        public static final int stringResource1382 = 0x7f110595;
        public static final int stringResource1383 = 0x7f110596;
        public static final int stringResource1384 = 0x7f110597;
        public static final int stringResource1385 = 0x7f110598;
        public static final int stringResource1386 = 0x7f110599;
        public static final int stringResource1387 = 0x7f11059a;
        public static final int stringResource1388 = 0x7f11059b;
        public static final int stringResource1389 = 0x7f11059c;
        /**
         * stringResource1390 at 0x7f11059d ends the run that began at 1367 (0x7f110586). The check
         * is 1390 − 1367 = 23 and 0x59d − 0x586 = 0x17 = 23.
         */
        public static final int stringResource1390 = 0x7f11059d;

        /**
         * The suffix skips three numbers, 1391 through 1393, while the value rises by only one, to
         * 0x7f11059e. Seven suffixes are now absent since 1021, and 1394 − 1021 − 7 = 366 = 0x16e,
         * and 0x430 + 0x16e = 0x59e, which matches.
         */
        public static final int stringResource1394 = 0x7f11059e;
        public static final int stringResource1395 = 0x7f11059f;
        public static final int stringResource1396 = 0x7f1105a0;
        public static final int stringResource1397 = 0x7f1105a1;
        public static final int stringResource1398 = 0x7f1105a2;
        public static final int stringResource1399 = 0x7f1105a3;
        public static final int stringResource1400 = 0x7f1105a4;
        public static final int stringResource1401 = 0x7f1105a5;
        public static final int stringResource1402 = 0x7f1105a6;
        public static final int stringResource1403 = 0x7f1105a7;
        public static final int stringResource1404 = 0x7f1105a8;
        public static final int stringResource1405 = 0x7f1105a9;
        public static final int stringResource1406 = 0x7f1105aa;
        public static final int stringResource1407 = 0x7f1105ab;
        public static final int stringResource1408 = 0x7f1105ac;
        /**
         * Halfway through the last run, stringResource1409 at 0x7f1105ad is 15 steps past 1394 at
         * 0x7f11059e (0x59e + 0xf = 0x5ad). No suffixes are missing between here and the end.
         */
        public static final int stringResource1409 = 0x7f1105ad;
        public static final int stringResource1410 = 0x7f1105ae;
        public static final int stringResource1411 = 0x7f1105af;
        public static final int stringResource1412 = 0x7f1105b0;
        public static final int stringResource1413 = 0x7f1105b1;
        public static final int stringResource1414 = 0x7f1105b2;
        public static final int stringResource1415 = 0x7f1105b3;
        public static final int stringResource1416 = 0x7f1105b4;
        public static final int stringResource1417 = 0x7f1105b5;
        public static final int stringResource1418 = 0x7f1105b6;
        public static final int stringResource1419 = 0x7f1105b7;
        public static final int stringResource1420 = 0x7f1105b8;
        public static final int stringResource1421 = 0x7f1105b9;
        public static final int stringResource1422 = 0x7f1105ba;
        public static final int stringResource1423 = 0x7f1105bb;
        public static final int stringResource1424 = 0x7f1105bc;
        /**
         * Highest ID in the table, 0x7f1105bd, with entry index 1469. Counting from 0x7f1103d9
         * (index 985) gives 1469 − 985 + 1 = 485 fields. The run has no holes, so the number of
         * fields equals the width of the value range.
         */
        public static final int stringResource1425 = 0x7f1105bd;
}
