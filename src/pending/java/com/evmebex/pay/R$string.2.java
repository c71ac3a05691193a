/*
 * Maps each of 464 symbolic names to a fixed int, giving other code one named constant per string
 * entry in place of a bare number. The values rise by exactly one per field in declaration order,
 * from 2131821484 on the first field to 2131821947 on the last, with no repeats and no skipped
 * values. The class holds no state and no methods. Readers use its fields directly and need no
 * call order. Because every field is a compile-time constant, the Java compiler copies the number
 * into each class that reads it.
 */
package com.evmebex.pay;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a default one that produces an empty object. Its only purpose is to be a namespace for the
 * static constants below. Because these are static final primitives with constant initialisers,
 * any class compiled against them keeps its own inlined copy of the number. Editing a value here
 * therefore changes nothing in already-built callers until they are recompiled as well.
 */
public final class R$string {
    /**
     * Starting point of the run. Each later field holds this value plus its zero-based position in
     * the list. For example, the field at position 132, string_1021, holds 2131821484 + 132 =
     * 2131821616, which matches its initialiser. Reordering, inserting or removing a field without
     * renumbering everything after it breaks that one-step pattern. Code that assumes the pattern,
     * such as computing a neighbour by adding one, would then pick the wrong entry.
     */
    public static final int string_1000083 = 2131821484;
    public static final int string_1000084 = 2131821485;
    public static final int string_1000085 = 2131821486;
    public static final int string_1000086 = 2131821487;
    public static final int string_1000087 = 2131821488;
    public static final int string_1000088 = 2131821489;
    public static final int string_1000089 = 2131821490;
    public static final int string_1000090 = 2131821491;
    public static final int string_1000091 = 2131821492;
    /**
     * This name has an extra digit. In numeric name order it would fall far after string_1000099,
     * yet it sits between string_1000091 and string_1000092. Its value, 2131821493, also lies
     * between theirs. So the list, and with it the value sequence, follows the names compared as
     * text, character by character, not as numbers.
     */
    public static final int string_10000911 = 2131821493;
    public static final int string_1000092 = 2131821494;
    public static final int string_1000093 = 2131821495;
    public static final int string_1000094 = 2131821496;
    public static final int string_1000095 = 2131821497;
    /**
     * This field shows the same text ordering as string_10000911. It is placed after
     * string_1000095 and before string_1000096, and it takes the next value, 2131821498. Code that
     * sorts these names numerically, or expects the name suffix to predict a value, will not match
     * the order the values actually follow.
     */
    public static final int string_10000950 = 2131821498;
    public static final int string_1000096 = 2131821499;
    public static final int string_1000097 = 2131821500;
    public static final int string_1000098 = 2131821501;
    public static final int string_1000099 = 2131821502;
    /**
     * The suffix here reaches 1000100, but the value still rises by one from string_1000099
     * (2131821502 to 2131821503). Nothing in the suffix carries into the number, so a name is only
     * a key, not a formula for its value.
     */
    public static final int string_1000100 = 2131821503;
    public static final int string_1000101 = 2131821504;
    public static final int string_1000102 = 2131821505;
    public static final int string_1000103 = 2131821506;
    public static final int string_1000104 = 2131821507;
    public static final int string_1000105 = 2131821508;
    public static final int string_1000106 = 2131821509;
    public static final int string_1000107 = 2131821510;
    public static final int string_1000108 = 2131821511;
    public static final int string_1000109 = 2131821512;
    public static final int string_1000110 = 2131821513;
    public static final int string_1000111 = 2131821514;
    public static final int string_1000112 = 2131821515;
    public static final int string_1000113 = 2131821516;
    public static final int string_1000114 = 2131821517;
    public static final int string_1000115 = 2131821518;
    public static final int string_1000116 = 2131821519;
    public static final int string_1000117 = 2131821520;
    public static final int string_1000118 = 2131821521;
    public static final int string_1000119 = 2131821522;
    public static final int string_1000120 = 2131821523;
    public static final int string_1000121 = 2131821524;
    public static final int string_1000122 = 2131821525;
    public static final int string_1000123 = 2131821526;
    public static final int string_1000124 = 2131821527;
    public static final int string_1000125 = 2131821528;
    public static final int string_1000126 = 2131821529;
    public static final int string_1000127 = 2131821530;
    public static final int string_1000128 = 2131821531;
    public static final int string_1000129 = 2131821532;
    public static final int string_1000130 = 2131821533;
    public static final int string_1000131 = 2131821534;
    public static final int string_1000132 = 2131821535;
    public static final int string_1000133 = 2131821536;
    public static final int string_1000134 = 2131821537;
    public static final int string_1000135 = 2131821538;
    public static final int string_1000136 = 2131821539;
    public static final int string_1000137 = 2131821540;
    public static final int string_1000138 = 2131821541;
    public static final int string_1000139 = 2131821542;
    public static final int string_1000140 = 2131821543;
    public static final int string_1000141 = 2131821544;
    public static final int string_1000142 = 2131821545;
    public static final int string_1000143 = 2131821546;
    public static final int string_1000144 = 2131821547;
    public static final int string_1000145 = 2131821548;
    public static final int string_1000146 = 2131821549;
    public static final int string_1000147 = 2131821550;
    public static final int string_1000148 = 2131821551;
    public static final int string_1000149 = 2131821552;
    public static final int string_1000150 = 2131821553;
    public static final int string_1000151 = 2131821554;
    public static final int string_1000152 = 2131821555;
    public static final int string_1000153 = 2131821556;
    public static final int string_1000154 = 2131821557;
    public static final int string_1000155 = 2131821558;
    public static final int string_1000156 = 2131821559;
    public static final int string_1000157 = 2131821560;
    public static final int string_1000158 = 2131821561;
    public static final int string_1000159 = 2131821562;
    public static final int string_1000160 = 2131821563;
    public static final int string_1000161 = 2131821564;
    public static final int string_1000162 = 2131821565;
    public static final int string_1000163 = 2131821566;
    public static final int string_1000164 = 2131821567;
    public static final int string_1000165 = 2131821568;
    public static final int string_1000166 = 2131821569;
    public static final int string_1000167 = 2131821570;
    public static final int string_1000168 = 2131821571;
    public static final int string_1000169 = 2131821572;
    public static final int string_1000170 = 2131821573;
    public static final int string_1000171 = 2131821574;
    public static final int string_1000172 = 2131821575;
    public static final int string_1000173 = 2131821576;
    public static final int string_1000174 = 2131821577;
    public static final int string_1000175 = 2131821578;
    public static final int string_1000176 = 2131821579;
    public static final int string_1000177 = 2131821580;
    /**
     * Last of an unbroken suffix run that began at string_1000083. The next name jumps to
     * string_1000190, skipping eleven suffixes.
     */
    public static final int string_1000178 = 2131821581;
    /**
     * Although the suffix skips from 1000178 to 1000190, the value continues directly from
     * 2131821581 to 2131821582. Gaps in the names therefore leave no unused numbers behind.
     * Computing a value from the distance between two suffixes, here 12, would overshoot the real
     * difference of 1.
     */
    public static final int string_1000190 = 2131821582;
    public static final int string_1000191 = 2131821583;
    public static final int string_1000192 = 2131821584;
    public static final int string_1000193 = 2131821585;
    public static final int string_1000194 = 2131821586;
    public static final int string_1000195 = 2131821587;
    public static final int string_1000196 = 2131821588;
    public static final int string_1000197 = 2131821589;
    public static final int string_1000198 = 2131821590;
    public static final int string_1000199 = 2131821591;
    public static final int string_1000200 = 2131821592;
    public static final int string_1000201 = 2131821593;
    public static final int string_1000202 = 2131821594;
    public static final int string_1000203 = 2131821595;
    public static final int string_1000204 = 2131821596;
    public static final int string_1000205 = 2131821597;
    public static final int string_1000206 = 2131821598;
    public static final int string_1000207 = 2131821599;
    public static final int string_1000208 = 2131821600;
    public static final int string_1000209 = 2131821601;
    public static final int string_1000210 = 2131821602;
    public static final int string_1000211 = 2131821603;
    public static final int string_1000212 = 2131821604;
    public static final int string_1000213 = 2131821605;
    public static final int string_1000214 = 2131821606;
    public static final int string_1000215 = 2131821607;
    public static final int string_1000216 = 2131821608;
    public static final int string_1000217 = 2131821609;
    public static final int string_1000218 = 2131821610;
    public static final int string_1000219 = 2131821611;
    public static final int string_1000220 = 2131821612;
    public static final int string_1000221 = 2131821613;
    /**
     * The suffix leaps from 1000221 to 1000250, twenty-nine apart, while the value advances by
     * one, from 2131821613 to 2131821614. This again shows that the names carry no arithmetic
     * relation to the numbers assigned.
     */
    public static final int string_1000250 = 2131821614;
    public static final int string_1000251 = 2131821615;
    /**
     * Text ordering explains why a four-digit suffix follows string_1000251. Comparing the two
     * names, the third digit of the suffix is 0 in "1000251" and 2 in "1021", so every seven-digit
     * name starting 100 sorts first. From here on the names run 1021 upward. The value continues
     * without a break at 2131821616.
     */
    public static final int string_1021 = 2131821616;
    public static final int string_1022 = 2131821617;
    public static final int string_1023 = 2131821618;
    public static final int string_1024 = 2131821619;
    public static final int string_1025 = 2131821620;
    public static final int string_1026 = 2131821621;
    public static final int string_1027 = 2131821622;
    public static final int string_1028 = 2131821623;
    public static final int string_1029 = 2131821624;
    public static final int string_1030 = 2131821625;
    public static final int string_1031 = 2131821626;
    public static final int string_1032 = 2131821627;
    public static final int string_1033 = 2131821628;
    public static final int string_1034 = 2131821629;
    public static final int string_1035 = 2131821630;
    public static final int string_1036 = 2131821631;
    public static final int string_1037 = 2131821632;
    public static final int string_1038 = 2131821633;
    public static final int string_1039 = 2131821634;
    public static final int string_1040 = 2131821635;
    public static final int string_1041 = 2131821636;
    public static final int string_1042 = 2131821637;
    public static final int string_1043 = 2131821638;
    public static final int string_1044 = 2131821639;
    public static final int string_1045 = 2131821640;
    public static final int string_1046 = 2131821641;
    public static final int string_1047 = 2131821642;
    public static final int string_1048 = 2131821643;
    public static final int string_1049 = 2131821644;
    public static final int string_1050 = 2131821645;
    public static final int string_1051 = 2131821646;
    public static final int string_1052 = 2131821647;
    public static final int string_1053 = 2131821648;
    public static final int string_1054 = 2131821649;
    public static final int string_1055 = 2131821650;
    public static final int string_1056 = 2131821651;
    public static final int string_1057 = 2131821652;
    public static final int string_1058 = 2131821653;
    public static final int string_1059 = 2131821654;
    /**
     * Midway through the four-digit run, the value still equals the first value plus the field's
     * position. string_1060 is at position 171 and holds 2131821484 + 171 = 2131821655. This
     * offers a quick check that no field above it was added or dropped.
     */
    public static final int string_1060 = 2131821655;
    public static final int string_1061 = 2131821656;
    public static final int string_1062 = 2131821657;
    public static final int string_1063 = 2131821658;
    public static final int string_1064 = 2131821659;
    public static final int string_1065 = 2131821660;
    public static final int string_1066 = 2131821661;
    public static final int string_1067 = 2131821662;
    public static final int string_1068 = 2131821663;
    public static final int string_1069 = 2131821664;
    public static final int string_1070 = 2131821665;
    public static final int string_1071 = 2131821666;
    public static final int string_1072 = 2131821667;
    public static final int string_1073 = 2131821668;
    public static final int string_1074 = 2131821669;
    public static final int string_1075 = 2131821670;
    public static final int string_1076 = 2131821671;
    public static final int string_1077 = 2131821672;
    public static final int string_1078 = 2131821673;
    public static final int string_1079 = 2131821674;
    public static final int string_1080 = 2131821675;
    public static final int string_1081 = 2131821676;
    public static final int string_1082 = 2131821677;
    public static final int string_1083 = 2131821678;
    public static final int string_1084 = 2131821679;
    public static final int string_1085 = 2131821680;
    public static final int string_1086 = 2131821681;
    public static final int string_1087 = 2131821682;
    public static final int string_1088 = 2131821683;
    public static final int string_1089 = 2131821684;
    public static final int string_1090 = 2131821685;
    public static final int string_1091 = 2131821686;
    public static final int string_1092 = 2131821687;
    public static final int string_1093 = 2131821688;
    public static final int string_1094 = 2131821689;
    public static final int string_1095 = 2131821690;
    public static final int string_1096 = 2131821691;
    public static final int string_1097 = 2131821692;
    public static final int string_1098 = 2131821693;
    public static final int string_1099 = 2131821694;
    /**
     * Crossing from suffix 1099 to 1100 has no effect on the sequence. The value simply steps from
     * 2131821694 to 2131821695, because names and values are assigned independently.
     */
    public static final int string_1100 = 2131821695;
    public static final int string_1101 = 2131821696;
    public static final int string_1102 = 2131821697;
    public static final int string_1103 = 2131821698;
    public static final int string_1104 = 2131821699;
    public static final int string_1105 = 2131821700;
    public static final int string_1106 = 2131821701;
    public static final int string_1107 = 2131821702;
    public static final int string_1108 = 2131821703;
    public static final int string_1109 = 2131821704;
    public static final int string_1110 = 2131821705;
    public static final int string_1111 = 2131821706;
    public static final int string_1112 = 2131821707;
    public static final int string_1113 = 2131821708;
    public static final int string_1114 = 2131821709;
    public static final int string_1115 = 2131821710;
    public static final int string_1116 = 2131821711;
    public static final int string_1117 = 2131821712;
    public static final int string_1118 = 2131821713;
    public static final int string_1119 = 2131821714;
    public static final int string_1120 = 2131821715;
    public static final int string_1121 = 2131821716;
    public static final int string_1122 = 2131821717;
    public static final int string_1123 = 2131821718;
    public static final int string_1124 = 2131821719;
    public static final int string_1125 = 2131821720;
    public static final int string_1126 = 2131821721;
    public static final int string_1127 = 2131821722;
    public static final int string_1128 = 2131821723;
    public static final int string_1129 = 2131821724;
    public static final int string_1130 = 2131821725;
    public static final int string_1131 = 2131821726;
    public static final int string_1132 = 2131821727;
    public static final int string_1133 = 2131821728;
    public static final int string_1134 = 2131821729;
    public static final int string_1135 = 2131821730;
    public static final int string_1136 = 2131821731;
    public static final int string_1137 = 2131821732;
    public static final int string_1138 = 2131821733;
    public static final int string_1139 = 2131821734;
    public static final int string_1140 = 2131821735;
    public static final int string_1141 = 2131821736;
    public static final int string_1142 = 2131821737;
    public static final int string_1143 = 2131821738;
    public static final int string_1144 = 2131821739;
    public static final int string_1145 = 2131821740;
    public static final int string_1146 = 2131821741;
    public static final int string_1147 = 2131821742;
    public static final int string_1148 = 2131821743;
    public static final int string_1149 = 2131821744;
    public static final int string_1150 = 2131821745;
    public static final int string_1151 = 2131821746;
    public static final int string_1152 = 2131821747;
    public static final int string_1153 = 2131821748;
    public static final int string_1154 = 2131821749;
    public static final int string_1155 = 2131821750;
    public static final int string_1156 = 2131821751;
    public static final int string_1157 = 2131821752;
    public static final int string_1158 = 2131821753;
    public static final int string_1159 = 2131821754;
    public static final int string_1160 = 2131821755;
    public static final int string_1161 = 2131821756;
    public static final int string_1162 = 2131821757;
    public static final int string_1163 = 2131821758;
    public static final int string_1164 = 2131821759;
    public static final int string_1165 = 2131821760;
    public static final int string_1166 = 2131821761;
    public static final int string_1167 = 2131821762;
    public static final int string_1168 = 2131821763;
    public static final int string_1169 = 2131821764;
    /**
     * Suffix 1170 is absent, so the names go from string_1169 to string_1171. The value moves from
     * 2131821764 to 2131821765 with nothing in between. A lookup that expects a field for every
     * suffix in the range will find none for 1170.
     */
    public static final int string_1171 = 2131821765;
    public static final int string_1172 = 2131821766;
    public static final int string_1173 = 2131821767;
    public static final int string_1174 = 2131821768;
    public static final int string_1175 = 2131821769;
    public static final int string_1176 = 2131821770;
    public static final int string_1177 = 2131821771;
    public static final int string_1178 = 2131821772;
    public static final int string_1179 = 2131821773;
    public static final int string_1180 = 2131821774;
    public static final int string_1181 = 2131821775;
    public static final int string_1182 = 2131821776;
    public static final int string_1183 = 2131821777;
    public static final int string_1184 = 2131821778;
    public static final int string_1185 = 2131821779;
    public static final int string_1186 = 2131821780;
    public static final int string_1187 = 2131821781;
    /**
     * Suffix 1188 is absent. string_1187 holds 2131821781 and this field holds 2131821782, so the
     * numbering again closes the gap rather than reserving a slot.
     */
    public static final int string_1189 = 2131821782;
    public static final int string_1190 = 2131821783;
    public static final int string_1191 = 2131821784;
    public static final int string_1192 = 2131821785;
    public static final int string_1193 = 2131821786;
    public static final int string_1194 = 2131821787;
    public static final int string_1195 = 2131821788;
    /**
     * Suffix 1196 is absent between string_1195 and this field, yet the values 2131821788 and
     * 2131821789 stay adjacent.
     */
    public static final int string_1197 = 2131821789;
    /**
     * Suffix 1198 is absent as well. From here to the end the suffixes run without further gaps
     * through 1356, and the values keep rising one per field.
     */
    public static final int string_1199 = 2131821790;
    /**
     * With suffixes 1170, 1188, 1196 and 1198 all skipped above, this field's suffix no longer
     * lines up with the four-digit run's start. string_1200 sits at position 307 and holds
     * 2131821484 + 307 = 2131821791, not anything derived from 1200.
     */
    public static final int string_1200 = 2131821791;
    public static final int string_1201 = 2131821792;
    public static final int string_1202 = 2131821793;
    public static final int string_1203 = 2131821794;
    public static final int string_1204 = 2131821795;
    public static final int string_1205 = 2131821796;
    public static final int string_1206 = 2131821797;
    public static final int string_1207 = 2131821798;
    public static final int string_1208 = 2131821799;
    public static final int string_1209 = 2131821800;
    public static final int string_1210 = 2131821801;
    public static final int string_1211 = 2131821802;
    public static final int string_1212 = 2131821803;
    public static final int string_1213 = 2131821804;
    public static final int string_1214 = 2131821805;
    public static final int string_1215 = 2131821806;
    public static final int string_1216 = 2131821807;
    public static final int string_1217 = 2131821808;
    public static final int string_1218 = 2131821809;
    public static final int string_1219 = 2131821810;
    public static final int string_1220 = 2131821811;
    public static final int string_1221 = 2131821812;
    public static final int string_1222 = 2131821813;
    public static final int string_1223 = 2131821814;
    public static final int string_1224 = 2131821815;
    public static final int string_1225 = 2131821816;
    public static final int string_1226 = 2131821817;
    public static final int string_1227 = 2131821818;
    public static final int string_1228 = 2131821819;
    public static final int string_1229 = 2131821820;
    public static final int string_1230 = 2131821821;
    public static final int string_1231 = 2131821822;
    public static final int string_1232 = 2131821823;
    public static final int string_1233 = 2131821824;
    public static final int string_1234 = 2131821825;
    public static final int string_1235 = 2131821826;
    public static final int string_1236 = 2131821827;
    public static final int string_1237 = 2131821828;
    public static final int string_1238 = 2131821829;
    public static final int string_1239 = 2131821830;
    public static final int string_1240 = 2131821831;
    public static final int string_1241 = 2131821832;
    public static final int string_1242 = 2131821833;
    public static final int string_1243 = 2131821834;
    public static final int string_1244 = 2131821835;
    public static final int string_1245 = 2131821836;
    public static final int string_1246 = 2131821837;
    public static final int string_1247 = 2131821838;
    public static final int string_1248 = 2131821839;
    public static final int string_1249 = 2131821840;
    public static final int string_1250 = 2131821841;
    public static final int string_1251 = 2131821842;
    public static final int string_1252 = 2131821843;
    public static final int string_1253 = 2131821844;
    public static final int string_1254 = 2131821845;
    public static final int string_1255 = 2131821846;
    public static final int string_1256 = 2131821847;
    public static final int string_1257 = 2131821848;
    public static final int string_1258 = 2131821849;
    public static final int string_1259 = 2131821850;
    public static final int string_1260 = 2131821851;
    public static final int string_1261 = 2131821852;
    public static final int string_1262 = 2131821853;
    public static final int string_1263 = 2131821854;
    public static final int string_1264 = 2131821855;
    public static final int string_1265 = 2131821856;
    public static final int string_1266 = 2131821857;
    public static final int string_1267 = 2131821858;
    public static final int string_1268 = 2131821859;
    public static final int string_1269 = 2131821860;
    public static final int string_1270 = 2131821861;
    public static final int string_1271 = 2131821862;
    public static final int string_1272 = 2131821863;
    public static final int string_1273 = 2131821864;
    public static final int string_1274 = 2131821865;
    public static final int string_1275 = 2131821866;
    public static final int string_1276 = 2131821867;
    public static final int string_1277 = 2131821868;
    public static final int string_1278 = 2131821869;
    public static final int string_1279 = 2131821870;
    public static final int string_1280 = 2131821871;
    public static final int string_1281 = 2131821872;
    public static final int string_1282 = 2131821873;
    public static final int string_1283 = 2131821874;
    public static final int string_1284 = 2131821875;
    public static final int string_1285 = 2131821876;
    public static final int string_1286 = 2131821877;
    public static final int string_1287 = 2131821878;
    public static final int string_1288 = 2131821879;
    public static final int string_1289 = 2131821880;
    public static final int string_1290 = 2131821881;
    public static final int string_1291 = 2131821882;
    public static final int string_1292 = 2131821883;
    public static final int string_1293 = 2131821884;
    public static final int string_1294 = 2131821885;
    public static final int string_1295 = 2131821886;
    public static final int string_1296 = 2131821887;
    public static final int string_1297 = 2131821888;
    public static final int string_1298 = 2131821889;
    public static final int string_1299 = 2131821890;
    /**
     * As another checkpoint, string_1300 is at position 407 and holds 2131821484 + 407 =
     * 2131821891, consistent with the one-per-field pattern continuing unbroken.
     */
    public static final int string_1300 = 2131821891;
    public static final int string_1301 = 2131821892;
    public static final int string_1302 = 2131821893;
    public static final int string_1303 = 2131821894;
    public static final int string_1304 = 2131821895;
    public static final int string_1305 = 2131821896;
    public static final int string_1306 = 2131821897;
    public static final int string_1307 = 2131821898;
    public static final int string_1308 = 2131821899;
    public static final int string_1309 = 2131821900;
    public static final int string_1310 = 2131821901;
    public static final int string_1311 = 2131821902;
    public static final int string_1312 = 2131821903;
    public static final int string_1313 = 2131821904;
    public static final int string_1314 = 2131821905;
    public static final int string_1315 = 2131821906;
    public static final int string_1316 = 2131821907;
    public static final int string_1317 = 2131821908;
    public static final int string_1318 = 2131821909;
    public static final int string_1319 = 2131821910;
    public static final int string_1320 = 2131821911;
    public static final int string_1321 = 2131821912;
    public static final int string_1322 = 2131821913;
    public static final int string_1323 = 2131821914;
    public static final int string_1324 = 2131821915;
    public static final int string_1325 = 2131821916;
    public static final int string_1326 = 2131821917;
    public static final int string_1327 = 2131821918;
    public static final int string_1328 = 2131821919;
    public static final int string_1329 = 2131821920;
    public static final int string_1330 = 2131821921;
    public static final int string_1331 = 2131821922;
    public static final int string_1332 = 2131821923;
    public static final int string_1333 = 2131821924;
    public static final int string_1334 = 2131821925;
    public static final int string_1335 = 2131821926;
    public static final int string_1336 = 2131821927;
    public static final int string_1337 = 2131821928;
    public static final int string_1338 = 2131821929;
    public static final int string_1339 = 2131821930;
    public static final int string_1340 = 2131821931;
    public static final int string_1341 = 2131821932;
    public static final int string_1342 = 2131821933;
    public static final int string_1343 = 2131821934;
    public static final int string_1344 = 2131821935;
    public static final int string_1345 = 2131821936;
    public static final int string_1346 = 2131821937;
    public static final int string_1347 = 2131821938;
    public static final int string_1348 = 2131821939;
    public static final int string_1349 = 2131821940;
    public static final int string_1350 = 2131821941;
    public static final int string_1351 = 2131821942;
    public static final int string_1352 = 2131821943;
    public static final int string_1353 = 2131821944;
    public static final int string_1354 = 2131821945;
    public static final int string_1355 = 2131821946;
    /**
     * Final field, at position 463, holding 2131821484 + 463 = 2131821947. This closes a run of
     * 464 consecutive values. It sits well below the int maximum of 2147483647, so extending the
     * sequence by one more entry cannot overflow. Since all values are compile-time constants,
     * these fields can also serve as case labels in a switch statement.
     */
    public static final int string_1356 = 2131821947;
}
