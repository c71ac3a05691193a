/*
 * Maps each named field to a fixed int value, and does nothing else: there are no methods, no
 * instance state and nothing that changes at run time. Each field is public, static, final and set
 * from an int literal, so it is a compile-time constant that javac copies into every class that
 * reads it. A changed value here only reaches those classes after they are recompiled too. The
 * values climb by one from field to field in the order declared, from 2131822534 up to 2131823031,
 * while the numeric suffixes in the names skip many numbers. So neither a value nor a name can be
 * worked out from the other; only the declaration ties them together.
 */
package com.evmebex.component;

/**
 * Declared final and with no constructor of its own, so Java supplies a public no-argument one.
 * Every member is static, so callers read the values as R$string.stringId1984 and the like and
 * never need an instance. The dollar sign is a legal character in a Java identifier, so the class
 * name is written exactly as it stands wherever it is imported or referenced.
 */
public final class R$string {
    /**
     * Lowest value in the class and the start of the climb; each later field holds one more than
     * the field before it, so this one fixes where the whole sequence begins. Reading a constant
     * variable like this one does not trigger initialization of the class, because its value is
     * resolved at compile time.
     */
    public final static int stringId1984 = 2131822534;


    /**
     * One above the first field: 2131822534 + 1 = 2131822535, with the suffix also up by one, from
     * 1984 to 1985, and that lockstep holds through this opening run.
     */
    public final static int stringId1985 = 2131822535;


    public final static int stringId1986 = 2131822536;


    /**
     * Because it is a constant expression, this field may also be used in annotation element
     * values and in other constant expressions, which would not be allowed for a field that is not
     * final or not set from a literal.
     */
    public final static int stringId1987 = 2131822537;


    public final static int stringId1988 = 2131822538;


    /**
     * The values here are distinct compile-time constants, so they can serve together as case
     * labels in one switch; two fields with the same value in the same switch would be rejected by
     * the compiler as duplicate labels.
     */
    public final static int stringId1989 = 2131822539;


    public final static int stringId1990 = 2131822540;


    public final static int stringId1991 = 2131822541;


    /**
     * Within the run from 1984 to 1998, value minus suffix stays at 2131820550; for example
     * 2131822542 - 1992 = 2131820550. So inside this run alone, the suffix gives the value.
     */
    public final static int stringId1992 = 2131822542;


    public final static int stringId1993 = 2131822543;


    /**
     * Since the values rise in declaration order, comparing two of these fields with < or >
     * follows that order; stringId1994, at 2131822544, is below stringId1995, at 2131822545.
     */
    public final static int stringId1994 = 2131822544;


    public final static int stringId1995 = 2131822545;


    public final static int stringId1996 = 2131822546;


    public final static int stringId1997 = 2131822547;


    /**
     * Closes the opening run of 15 fields, whose values span 2131822534 to 2131822548, a width of
     * 14. The next field's suffix jumps to 2000 while its value only rises by one, to 2131822549,
     * so value minus suffix drops from 2131820550 to 2131820549 there.
     */
    public final static int stringId1998 = 2131822548;


    /**
     * 2000
     */
    public final static int stringId2000 = 2131822549;


    /**
     * 2000001
     */
    public final static int stringId2000001 = 2131822550;


    /**
     * 2000002
     */
    public final static int stringId2000002 = 2131822551;


    /**
     * 2000003
     */
    public final static int stringId2000003 = 2131822552;

    /**
     * 2000125
     */
    public final static int stringId2000125 = 2131822553;


    /**
     * 2000126
     */
    public final static int stringId2000126 = 2131822554;


    /**
     * 2000127
     */
    public final static int stringId2000127 = 2131822555;


    /**
     * 2000128
     */
    public final static int stringId2000128 = 2131822556;


    /**
     * 2000129
     */
    public final static int stringId2000129 = 2131822557;


    /**
     * 2000130
     */
    public final static int stringId2000130 = 2131822558;


    /**
     * 2000131
     */
    public final static int stringId2000131 = 2131822559;


    /**
     * 2000132
     */
    public final static int stringId2000132 = 2131822560;


    /**
     * 2000133
     */
    public final static int stringId2000133 = 2131822561;


    /**
     * 2000134
     */
    public final static int stringId2000134 = 2131822562;


    /**
     * 2000135
     */
    public final static int stringId2000135 = 2131822563;


    /**
     * 2000136
     */
    public final static int stringId2000136 = 2131822564;


    /**
     * 2000137
     */
    public final static int stringId2000137 = 2131822565;


    /**
     * 2001
     */


    public final static int stringId2001 = 2131822566;


    /**
     * 2003
     */

    public final static int stringId2003 = 2131822567;


    /**
     * 2004
     */

    public final static int stringId2004 = 2131822568;


    /**
     * 2005
     */
    public final static int stringId2005 = 2131822569;


    /**
     * 2006
     */
    public final static int stringId2006 = 2131822570;


    /**
     * 2007
     */
    public final static int stringId2007 = 2131822571;


    /**
     * 2008
     */
    public final static int stringId2008 = 2131822572;


    /**
     * 2009
     */
    public final static int stringId2009 = 2131822573;


    /**
     * 2010
     */

    public final static int stringId2010 = 2131822574;


    /**
     * 2011
     */

    public final static int stringId2011 = 2131822575;


    /**
     * 2012
     */
    public final static int stringId2012 = 2131822576;


    /**
     * 2013
     */
    public final static int stringId2013 = 2131822577;


    /**
     * 2014
     */
    public final static int stringId2014 = 2131822578;


    /**
     * 2015
     */
    public final static int stringId2015 = 2131822579;


    /**
     * 2016
     */
    public final static int stringId2016 = 2131822580;


    /**
     * 2017
     */


    public final static int stringId2017 = 2131822581;


    /**
     * 2018
     */

    public final static int stringId2018 = 2131822582;


    /**
     * 2019
     */

    public final static int stringId2019 = 2131822583;


    /**
     * 2020
     */
    public final static int stringId2020 = 2131822584;


    /**
     * 2021
     */
    public final static int stringId2021 = 2131822585;


    /**
     * 2022
     */
    public final static int stringId2022 = 2131822586;


    /**
     * 2023
     */
    public final static int stringId2023 = 2131822587;


    /**
     * 2024
     */
    public final static int stringId2024 = 2131822588;


    /**
     * 2025
     */
    public final static int stringId2025 = 2131822589;


    /**
     * 2027
     */
    public final static int stringId2027 = 2131822590;


    /**
     * 2028
     */
    public final static int stringId2028 = 2131822591;


    /**
     * 2029
     */
    public final static int stringId2029 = 2131822592;


    /**
     * 2030
     */
    public final static int stringId2030 = 2131822593;


    /**
     * 2031
     */
    public final static int stringId2031 = 2131822594;


    /**
     * 2032
     */
    public final static int stringId2032 = 2131822595;


    /**
     * 2033
     */
    public final static int stringId2033 = 2131822596;

    /**
     * 2034
     */
    public final static int stringId2034 = 2131822597;


    /**
     * 2035
     */
    public final static int stringId2035 = 2131822598;


    /**
     * 2036
     */
    public final static int stringId2036 = 2131822599;

    /**
     * 2037
     */
    public final static int stringId2037 = 2131822600;


    /**
     * 2038
     */
    public final static int stringId2038 = 2131822601;


    /**
     * 2039
     */
    public final static int stringId2039 = 2131822602;


    /**
     * 2041
     */
    public final static int stringId2041 = 2131822603;


    /**
     * 2042
     */
    public final static int stringId2042 = 2131822604;


    /**
     * 2043
     */
    public final static int stringId2043 = 2131822605;


    /**
     * 2044
     */
    public final static int stringId2044 = 2131822606;


    /**
     * 2045
     */
    public final static int stringId2045 = 2131822607;


    /**
     * 2046
     */
    public final static int stringId2046 = 2131822608;


    /**
     * 2047
     */
    public final static int stringId2047 = 2131822609;


    /**
     * 2049
     */
    public final static int stringId2049 = 2131822610;


    /**
     * 2050
     */
    public final static int stringId2050 = 2131822611;


    /**
     * 2051
     */
    public final static int stringId2051 = 2131822612;


    /**
     * 2053
     */
    public final static int stringId2053 = 2131822613;


    /**
     * 2055
     */
    public final static int stringId2055 = 2131822614;


    /**
     * 2056
     */
    public final static int stringId2056 = 2131822615;


    /**
     * 2057
     */
    public final static int stringId2057 = 2131822616;


    /**
     * 2058
     */
    public final static int stringId2058 = 2131822617;


    /**
     * 2059
     */
    public final static int stringId2059 = 2131822618;


    /**
     * 2060
     */
    public final static int stringId2060 = 2131822619;


    /**
     * 2061
     */
    public final static int stringId2061 = 2131822620;


    /**
     * 2062
     */
    public final static int stringId2062 = 2131822621;


    /**
     * 2063
     */
    public final static int stringId2063 = 2131822622;


    /**
     * 2064
     */

    public final static int stringId2064 = 2131822623;


    /**
     * 2065
     */
    public final static int stringId2065 = 2131822624;


    /**
     * 2066
     */
    public final static int stringId2066 = 2131822625;


    /**
     * 2067
     */
    public final static int stringId2067 = 2131822626;


    /**
     * 2068
     */
    public final static int stringId2068 = 2131822627;


    /**
     * 2069
     */
    public final static int stringId2069 = 2131822628;


    /**
     * 2070
     */
    public final static int stringId2070 = 2131822629;


    /**
     * 2071
     */
    public final static int stringId2071 = 2131822630;


    /**
     * 2072
     */
    public final static int stringId2072 = 2131822631;


    /**
     * 2073
     */
    public final static int stringId2073 = 2131822632;


    /**
     * 2074
     */
    public final static int stringId2074 = 2131822633;


    /**
     * 2075
     */
    public final static int stringId2075 = 2131822634;


    /**
     * 2076
     */
    public final static int stringId2076 = 2131822635;


    /**
     * 2077
     */
    public final static int stringId2077 = 2131822636;


    /**
     * 2078
     */
    public final static int stringId2078 = 2131822637;


    /**
     * 2079
     */
    public final static int stringId2079 = 2131822638;


    /**
     * 2080
     */
    public final static int stringId2080 = 2131822639;


    /**
     * 2081
     */
    public final static int stringId2081 = 2131822640;


    /**
     * 2082
     */
    public final static int stringId2082 = 2131822641;


    /**
     * 2083
     */
    public final static int stringId2083 = 2131822642;


    /**
     * 2084
     */
    public final static int stringId2084 = 2131822643;


    /**
     * 2085
     */
    public final static int stringId2085 = 2131822644;


    /**
     * 2086
     */
    public final static int stringId2086 = 2131822645;


    /**
     * 2087
     */
    public final static int stringId2087 = 2131822646;


    /**
     * 2088
     */
    public final static int stringId2088 = 2131822647;


    /**
     * 2089
     */
    public final static int stringId2089 = 2131822648;


    /**
     * 2090
     */
    public final static int stringId2090 = 2131822649;


    /**
     * 2091
     */
    public final static int stringId2091 = 2131822650;


    /**
     * 2092
     */
    public final static int stringId2092 = 2131822651;


    /**
     * 2093
     */
    public final static int stringId2093 = 2131822652;


    /**
     * 2094
     */
    public final static int stringId2094 = 2131822653;


    /**
     * 2095
     */
    public final static int stringId2095 = 2131822654;


    /**
     * 2096
     */
    public final static int stringId2096 = 2131822655;


    /**
     * 2097
     */
    public final static int stringId2097 = 2131822656;


    /**
     * 2098
     */
    public final static int stringId2098 = 2131822657;


    /**
     * 2099
     */
    public final static int stringId2099 = 2131822658;


    /**
     * 2100
     */
    public final static int stringId2100 = 2131822659;


    /**
     * 2101
     */
    public final static int stringId2101 = 2131822660;


    /**
     * 2102
     */
    public final static int stringId2102 = 2131822661;


    /**
     * 2103
     */
    public final static int stringId2103 = 2131822662;


    /**
     * 2104
     */
    public final static int stringId2104 = 2131822663;


    /**
     * 2105
     */
    public final static int stringId2105 = 2131822664;


    /**
     * 2106
     */
    public final static int stringId2106 = 2131822665;


    /**
     * 2107
     */
    public final static int stringId2107 = 2131822666;


    /**
     * 2108
     */
    public final static int stringId2108 = 2131822667;


    /**
     * 2109
     */
    public final static int stringId2109 = 2131822668;
    /**
     * Its suffix is two above the preceding field's 2109, yet its value, 2131822669, is only one
     * more than that field's 2131822668. In this run of eight fields, up to 2118, value minus
     * suffix is 2131820558.
     */
    public final static int stringId2111 = 2131822669;
    public final static int stringId2112 = 2131822670;
    public final static int stringId2113 = 2131822671;
    /**
     * Same run: 2131822672 - 2114 = 2131820558, so the fixed difference holds from field to field
     * here.
     */
    public final static int stringId2114 = 2131822672;
    public final static int stringId2115 = 2131822673;
    public final static int stringId2116 = 2131822674;
    public final static int stringId2117 = 2131822675;
    /**
     * Ends the run begun at 2111. The next field takes suffix 2122 but value 2131822677, one more
     * than this field's 2131822676, so the three suffix numbers 2119 to 2121 pass without using up
     * any value.
     */
    public final static int stringId2118 = 2131822676;

    /**
     * 2122
     */
    public final static int stringId2122 = 2131822677;


    /**
     * 2123
     */
    public final static int stringId2123 = 2131822678;


    /**
     * 2124
     */
    public final static int stringId2124 = 2131822679;


    /**
     * 2125
     */
    public final static int stringId2125 = 2131822680;


    /**
     * 2126
     */
    public final static int stringId2126 = 2131822681;


    /**
     * 2127
     */
    public final static int stringId2127 = 2131822682;


    /**
     * 2128
     */
    public final static int stringId2128 = 2131822683;


    /**
     * 2129
     */
    public final static int stringId2129 = 2131822684;


    /**
     * 2130
     */
    public final static int stringId2130 = 2131822685;


    /**
     * 2131
     */
    public final static int stringId2131 = 2131822686;


    /**
     * 2132
     */
    public final static int stringId2132 = 2131822687;


    /**
     * 2133
     */
    public final static int stringId2133 = 2131822688;


    /**
     * 2134
     */
    public final static int stringId2134 = 2131822689;


    /**
     * 2135
     */
    public final static int stringId2135 = 2131822690;


    /**
     * 2136
     */
    public final static int stringId2136 = 2131822691;


    /**
     * 2137
     */
    public final static int stringId2137 = 2131822692;


    /**
     * 2138
     */
    public final static int stringId2138 = 2131822693;


    /**
     * 2139
     */
    public final static int stringId2139 = 2131822694;


    /**
     * 2140
     */
    public final static int stringId2140 = 2131822695;


    /**
     * 2141
     */
    public final static int stringId2141 = 2131822696;


    /**
     * 2142
     */
    public final static int stringId2142 = 2131822697;


    /**
     * 2143
     */
    public final static int stringId2143 = 2131822698;


    /**
     * 2144
     */
    public final static int stringId2144 = 2131822699;


    /**
     * 2145
     */
    public final static int stringId2145 = 2131822700;


    /**
     * 2146
     */
    public final static int stringId2146 = 2131822701;


    /**
     * 2147
     */
    public final static int stringId2147 = 2131822702;


    /**
     * 2148
     */
    public final static int stringId2148 = 2131822703;


    /**
     * 2149
     */
    public final static int stringId2149 = 2131822704;


    /**
     * 2150
     */
    public final static int stringId2150 = 2131822705;


    /**
     * 2151
     */
    public final static int stringId2151 = 2131822706;


    /**
     * 2152
     */
    public final static int stringId2152 = 2131822707;


    /**
     * 2153
     */
    public final static int stringId2153 = 2131822708;


    /**
     * 2154
     */
    public final static int stringId2154 = 2131822709;


    /**
     * 2155
     */
    public final static int stringId2155 = 2131822710;


    /**
     * 2156
     */
    public final static int stringId2156 = 2131822711;


    /**
     * 2157
     */
    public final static int stringId2157 = 2131822712;


    /**
     * 2158
     */
    public final static int stringId2158 = 2131822713;


    /**
     * 2159
     */
    public final static int stringId2159 = 2131822714;


    /**
     * 2160
     */
    public final static int stringId2160 = 2131822715;


    /**
     * 2161
     */
    public final static int stringId2161 = 2131822716;


    /**
     * The largest suffix jump in the class: the preceding field is stringId2161 with 2131822716,
     * and this one goes to 2201 with 2131822717. A jump of 40 in the name costs only one in the
     * value, which is why a name never tells how far apart two values are.
     */
    public final static int stringId2201 = 2131822717;


    public final static int stringId2202 = 2131822718;


    public final static int stringId2203 = 2131822719;


    public final static int stringId2204 = 2131822720;


    public final static int stringId2205 = 2131822721;


    /**
     * In the run from 2201 to 2222, 22 fields with values 2131822717 to 2131822738, value minus
     * suffix is 2131820516; for this field 2131822722 - 2206 = 2131820516.
     */
    public final static int stringId2206 = 2131822722;


    public final static int stringId2207 = 2131822723;


    public final static int stringId2208 = 2131822724;


    public final static int stringId2209 = 2131822725;


    public final static int stringId2210 = 2131822726;


    public final static int stringId2211 = 2131822727;

    public final static int stringId2212 = 2131822728;

    public final static int stringId2213 = 2131822729;


    public final static int stringId2214 = 2131822730;


    public final static int stringId2215 = 2131822731;

    public final static int stringId2216 = 2131822732;


    public final static int stringId2217 = 2131822733;

    public final static int stringId2218 = 2131822734;


    public final static int stringId2219 = 2131822735;


    public final static int stringId2220 = 2131822736;

    public final static int stringId2221 = 2131822737;


    /**
     * Last of the run opened at 2201; the next field is stringId2224, not 2223, and holds
     * 2131822739.
     */
    public final static int stringId2222 = 2131822738;


    /**
     * Starts a run of 23 fields, through 2246, spanning 2131822739 to 2131822761. Value minus
     * suffix falls by one to 2131820515 here because the suffix skipped 2223.
     */
    public final static int stringId2224 = 2131822739;


    public final static int stringId2225 = 2131822740;


    public final static int stringId2226 = 2131822741;


    public final static int stringId2227 = 2131822742;


    public final static int stringId2228 = 2131822743;


    public final static int stringId2229 = 2131822744;


    public final static int stringId2230 = 2131822745;


    public final static int stringId2231 = 2131822746;


    public final static int stringId2232 = 2131822747;


    public final static int stringId2233 = 2131822748;


    public final static int stringId2234 = 2131822749;


    /**
     * A class compiled against this field holds its own copy of 2131822750. Editing the value here
     * without recompiling that class leaves the two out of step, with no error raised at run time.
     */
    public final static int stringId2235 = 2131822750;

    public final static int stringId2236 = 2131822751;

    public final static int stringId2237 = 2131822752;


    public final static int stringId2238 = 2131822753;


    public final static int stringId2239 = 2131822754;

    public final static int stringId2240 = 2131822755;


    public final static int stringId2241 = 2131822756;

    public final static int stringId2242 = 2131822757;


    public final static int stringId2243 = 2131822758;


    public final static int stringId2244 = 2131822759;


    public final static int stringId2245 = 2131822760;


    /**
     * 2246 is the last suffix before the jump to 2248; the value still only rises by one, from
     * 2131822761 to 2131822762.
     */
    public final static int stringId2246 = 2131822761;


    /**
     * Opens a run of 33 fields, 2248 to 2280, valued 2131822762 to 2131822794. Here value minus
     * suffix is 2131820514.
     */
    public final static int stringId2248 = 2131822762;


    public final static int stringId2249 = 2131822763;


    public final static int stringId2250 = 2131822764;


    public final static int stringId2251 = 2131822765;

    public final static int stringId2252 = 2131822766;

    public final static int stringId2253 = 2131822767;


    public final static int stringId2254 = 2131822768;


    public final static int stringId2255 = 2131822769;

    public final static int stringId2256 = 2131822770;


    public final static int stringId2257 = 2131822771;

    public final static int stringId2258 = 2131822772;


    public final static int stringId2259 = 2131822773;


    /**
     * Renaming this field, or any other, breaks every caller that names it when that caller is
     * next compiled. Callers already compiled keep working, because they hold the number
     * 2131822774 rather than the name.
     */
    public final static int stringId2260 = 2131822774;

    public final static int stringId2261 = 2131822775;


    public final static int stringId2262 = 2131822776;


    public final static int stringId2263 = 2131822777;


    public final static int stringId2264 = 2131822778;


    public final static int stringId2265 = 2131822779;


    public final static int stringId2266 = 2131822780;

    public final static int stringId2267 = 2131822781;

    public final static int stringId2268 = 2131822782;


    public final static int stringId2269 = 2131822783;


    public final static int stringId2270 = 2131822784;

    public final static int stringId2271 = 2131822785;


    public final static int stringId2272 = 2131822786;


    public final static int stringId2273 = 2131822787;


    public final static int stringId2274 = 2131822788;


    public final static int stringId2275 = 2131822789;


    public final static int stringId2276 = 2131822790;


    public final static int stringId2277 = 2131822791;

    public final static int stringId2278 = 2131822792;

    public final static int stringId2279 = 2131822793;


    /**
     * Ends the run that began at 2248; the suffix then skips 2281.
     */
    public final static int stringId2280 = 2131822794;

    /**
     * A run of nine fields, 2282 to 2290, covering 2131822795 to 2131822803, with value minus
     * suffix at 2131820513.
     */
    public final static int stringId2282 = 2131822795;


    public final static int stringId2283 = 2131822796;


    public final static int stringId2284 = 2131822797;

    public final static int stringId2285 = 2131822798;


    public final static int stringId2286 = 2131822799;


    public final static int stringId2287 = 2131822800;


    public final static int stringId2288 = 2131822801;


    public final static int stringId2289 = 2131822802;


    /**
     * After this field the suffix skips two numbers, 2291 and 2292, while the next value is
     * 2131822804, one above this field's 2131822803.
     */
    public final static int stringId2290 = 2131822803;


    /**
     * Begins 33 fields, 2293 to 2325, with values 2131822804 to 2131822836. The two skipped suffix
     * numbers lower value minus suffix by two, from 2131820513 to 2131820511.
     */
    public final static int stringId2293 = 2131822804;


    public final static int stringId2294 = 2131822805;

    public final static int stringId2295 = 2131822806;

    public final static int stringId2296 = 2131822807;


    public final static int stringId2297 = 2131822808;


    public final static int stringId2298 = 2131822809;

    public final static int stringId2299 = 2131822810;

    public final static int stringId2300 = 2131822811;


    public final static int stringId2301 = 2131822812;


    public final static int stringId2302 = 2131822813;

    public final static int stringId2303 = 2131822814;


    public final static int stringId2304 = 2131822815;


    public final static int stringId2305 = 2131822816;


    public final static int stringId2306 = 2131822817;


    /**
     * The values run without a break from 2131822534 to 2131823031. A new field placed between two
     * existing ones and given the next number in line would therefore repeat a value that a
     * neighbouring field already holds.
     */
    public final static int stringId2307 = 2131822818;


    public final static int stringId2308 = 2131822819;


    public final static int stringId2309 = 2131822820;


    public final static int stringId2310 = 2131822821;


    public final static int stringId2311 = 2131822822;


    public final static int stringId2312 = 2131822823;


    public final static int stringId2313 = 2131822824;


    public final static int stringId2314 = 2131822825;


    public final static int stringId2315 = 2131822826;

    public final static int stringId2316 = 2131822827;


    public final static int stringId2317 = 2131822828;


    public final static int stringId2318 = 2131822829;

    /**
     * 2131822830 - 2319 = 2131820511, the same difference as at the start of this run.
     */
    public final static int stringId2319 = 2131822830;


    public final static int stringId2320 = 2131822831;


    public final static int stringId2321 = 2131822832;


    public final static int stringId2322 = 2131822833;


    public final static int stringId2323 = 2131822834;


    public final static int stringId2324 = 2131822835;


    /**
     * Ends the run from 2293 at 2131822836; the suffix skips 2326 next.
     */
    public final static int stringId2325 = 2131822836;


    /**
     * A run of 22 fields, 2327 to 2348, valued 2131822837 to 2131822858, with value minus suffix
     * at 2131820510.
     */
    public final static int stringId2327 = 2131822837;


    public final static int stringId2328 = 2131822838;


    public final static int stringId2329 = 2131822839;


    public final static int stringId2330 = 2131822840;


    public final static int stringId2331 = 2131822841;


    public final static int stringId2332 = 2131822842;


    public final static int stringId2333 = 2131822843;


    public final static int stringId2334 = 2131822844;


    public final static int stringId2335 = 2131822845;

    public final static int stringId2336 = 2131822846;


    public final static int stringId2337 = 2131822847;


    public final static int stringId2338 = 2131822848;


    public final static int stringId2339 = 2131822849;


    public final static int stringId2340 = 2131822850;


    public final static int stringId2341 = 2131822851;


    public final static int stringId2342 = 2131822852;


    public final static int stringId2343 = 2131822853;


    public final static int stringId2344 = 2131822854;


    public final static int stringId2345 = 2131822855;


    public final static int stringId2346 = 2131822856;


    public final static int stringId2347 = 2131822857;


    /**
     * Three suffix numbers, 2349 to 2351, pass before the next field, whose value 2131822859 is
     * one above this one's 2131822858.
     */
    public final static int stringId2348 = 2131822858;


    /**
     * Eight fields, 2352 to 2359, valued 2131822859 to 2131822866. Value minus suffix drops by
     * three to 2131820507.
     */
    public final static int stringId2352 = 2131822859;


    public final static int stringId2353 = 2131822860;


    public final static int stringId2354 = 2131822861;


    public final static int stringId2355 = 2131822862;


    public final static int stringId2356 = 2131822863;


    public final static int stringId2357 = 2131822864;


    public final static int stringId2358 = 2131822865;


    /**
     * Suffixes 2360 and 2361 are passed over after this field; the value carries on to 2131822867.
     */
    public final static int stringId2359 = 2131822866;


    /**
     * Begins the longest unbroken run in the class: 93 fields, 2362 to 2454, valued 2131822867 to
     * 2131822959, with value minus suffix at 2131820505.
     */
    public final static int stringId2362 = 2131822867;


    public final static int stringId2363 = 2131822868;


    public final static int stringId2364 = 2131822869;


    public final static int stringId2365 = 2131822870;


    public final static int stringId2366 = 2131822871;


    public final static int stringId2367 = 2131822872;


    public final static int stringId2368 = 2131822873;


    public final static int stringId2369 = 2131822874;


    public final static int stringId2370 = 2131822875;


    public final static int stringId2371 = 2131822876;


    /**
     * 2131822877 is followed directly by 2131822878 on stringId2373. The suffix also rises by one
     * there, so the run does not break at that point.
     */
    public final static int stringId2372 = 2131822877;


    // Assigned elsewhere in this class
    public final static int stringId2373 = 2131822878;


    /**
     * Like every field in this run, its value minus its suffix is 2131820505: 2131822879 - 2374 =
     * 2131820505.
     */
    public final static int stringId2374 = 2131822879;

    public final static int stringId2375 = 2131822880;


    public final static int stringId2376 = 2131822881;


    public final static int stringId2377 = 2131822882;


    public final static int stringId2378 = 2131822883;


    public final static int stringId2379 = 2131822884;


    public final static int stringId2380 = 2131822885;


    public final static int stringId2381 = 2131822886;


    public final static int stringId2382 = 2131822887;


    public final static int stringId2383 = 2131822888;


    public final static int stringId2384 = 2131822889;


    public final static int stringId2385 = 2131822890;


    public final static int stringId2386 = 2131822891;


    public final static int stringId2387 = 2131822892;


    public final static int stringId2388 = 2131822893;


    public final static int stringId2389 = 2131822894;


    public final static int stringId2390 = 2131822895;


    public final static int stringId2391 = 2131822896;


    public final static int stringId2392 = 2131822897;


    public final static int stringId2393 = 2131822898;


    public final static int stringId2394 = 2131822899;


    public final static int stringId2395 = 2131822900;


    public final static int stringId2396 = 2131822901;


    public final static int stringId2397 = 2131822902;


    public final static int stringId2398 = 2131822903;


    public final static int stringId2399 = 2131822904;


    /**
     * Midway through the long run, 2131822905 - 2400 = 2131820505. Counting from 2362, this is
     * field 39 of the run: 2131822867 + 38 = 2131822905.
     */
    public final static int stringId2400 = 2131822905;


    public final static int stringId2401 = 2131822906;


    public final static int stringId2402 = 2131822907;


    public final static int stringId2403 = 2131822908;


    public final static int stringId2404 = 2131822909;


    public final static int stringId2405 = 2131822910;


    public final static int stringId2406 = 2131822911;


    public final static int stringId2407 = 2131822912;


    public final static int stringId2408 = 2131822913;


    public final static int stringId2409 = 2131822914;


    public final static int stringId2410 = 2131822915;


    public final static int stringId2411 = 2131822916;


    public final static int stringId2412 = 2131822917;


    public final static int stringId2413 = 2131822918;


    public final static int stringId2414 = 2131822919;


    public final static int stringId2415 = 2131822920;


    public final static int stringId2416 = 2131822921;


    public final static int stringId2417 = 2131822922;


    public final static int stringId2418 = 2131822923;


    public final static int stringId2419 = 2131822924;


    /**
     * An int literal cannot exceed Integer.MAX_VALUE, 2147483647, or the class will not compile.
     * This value, 2131822925, is well inside that limit.
     */
    public final static int stringId2420 = 2131822925;


    public final static int stringId2421 = 2131822926;


    public final static int stringId2422 = 2131822927;


    public final static int stringId2423 = 2131822928;


    public final static int stringId2424 = 2131822929;


    public final static int stringId2425 = 2131822930;


    public final static int stringId2426 = 2131822931;


    public final static int stringId2427 = 2131822932;


    public final static int stringId2428 = 2131822933;

    public final static int stringId2429 = 2131822934;


    public final static int stringId2430 = 2131822935;


    public final static int stringId2431 = 2131822936;


    public final static int stringId2432 = 2131822937;


    public final static int stringId2433 = 2131822938;


    public final static int stringId2434 = 2131822939;


    public final static int stringId2435 = 2131822940;


    public final static int stringId2436 = 2131822941;


    public final static int stringId2437 = 2131822942;


    public final static int stringId2438 = 2131822943;


    public final static int stringId2439 = 2131822944;


    public final static int stringId2440 = 2131822945;


    public final static int stringId2441 = 2131822946;


    public final static int stringId2442 = 2131822947;


    public final static int stringId2443 = 2131822948;


    public final static int stringId2444 = 2131822949;


    public final static int stringId2445 = 2131822950;


    public final static int stringId2446 = 2131822951;


    public final static int stringId2447 = 2131822952;


    public final static int stringId2448 = 2131822953;


    public final static int stringId2449 = 2131822954;


    public final static int stringId2450 = 2131822955;


    public final static int stringId2451 = 2131822956;


    public final static int stringId2452 = 2131822957;


    public final static int stringId2453 = 2131822958;


    /**
     * Last of the 93-field run; the suffix skips 2455 and the next value is 2131822960.
     */
    public final static int stringId2454 = 2131822959;


    /**
     * A run of six, 2456 to 2461, valued 2131822960 to 2131822965, with value minus suffix at
     * 2131820504.
     */
    public final static int stringId2456 = 2131822960;


    public final static int stringId2457 = 2131822961;

    public final static int stringId2458 = 2131822962;

    public final static int stringId2459 = 2131822963;

    public final static int stringId2460 = 2131822964;

    public final static int stringId2461 = 2131822965;

    /**
     * After 2461 the suffix skips 2462. Nine fields, 2463 to 2471, follow with values 2131822966
     * to 2131822974 and a difference of 2131820503.
     */
    public final static int stringId2463 = 2131822966;

    public final static int stringId2464 = 2131822967;

    public final static int stringId2465 = 2131822968;

    public final static int stringId2466 = 2131822969;

    public final static int stringId2467 = 2131822970;

    public final static int stringId2468 = 2131822971;

    public final static int stringId2469 = 2131822972;

    public final static int stringId2470 = 2131822973;

    public final static int stringId2471 = 2131822974;

    /**
     * Suffix 2472 is skipped. Seven fields, 2473 to 2479, hold 2131822975 to 2131822981, with a
     * difference of 2131820502.
     */
    public final static int stringId2473 = 2131822975;

    public final static int stringId2474 = 2131822976;

    public final static int stringId2475 = 2131822977;

    public final static int stringId2476 = 2131822978;

    public final static int stringId2477 = 2131822979;

    public final static int stringId2478 = 2131822980;

    public final static int stringId2479 = 2131822981;

    /**
     * The only name in the class with an underscore suffix. It sits between stringId2479 and
     * stringId2481 and takes 2131822982, one past 2131822981, so it belongs to the same climb as
     * its neighbours.
     */
    public final static int stringId2480_1 = 2131822982;

    /**
     * 2131822983 - 2481 = 2131820502, the same difference as for 2473 to 2479, because
     * stringId2480_1 takes the one value between them.
     */
    public final static int stringId2481 = 2131822983;

    public final static int stringId2482 = 2131822984;

    /**
     * Suffix 2484 is skipped after this field, which holds 2131822985.
     */
    public final static int stringId2483 = 2131822985;

    /**
     * Opens the final long run: 44 fields, 2485 to 2528, with values 2131822986 to 2131823029.
     * Value minus suffix here is 2131820501.
     */
    public final static int stringId2485 = 2131822986;

    public final static int stringId2486 = 2131822987;

    public final static int stringId2487 = 2131822988;

    public final static int stringId2488 = 2131822989;

    public final static int stringId2489 = 2131822990;
    public final static int stringId2490 = 2131822991;
    public final static int stringId2491 = 2131822992;
    public final static int stringId2492 = 2131822993;
    public final static int stringId2493 = 2131822994;
    public final static int stringId2494 = 2131822995;
    public final static int stringId2495 = 2131822996;
    public final static int stringId2496 = 2131822997;
    public final static int stringId2497 = 2131822998;
    public final static int stringId2498 = 2131822999;
    /**
     * Value 2131823000 for suffix 2499. The next field, suffix 2500, holds 2131823001, so the
     * difference 2131820501 holds even as the trailing digits roll over.
     */
    public final static int stringId2499 = 2131823000;
    public final static int stringId2500 = 2131823001;
    public final static int stringId2501 = 2131823002;
    public final static int stringId2502 = 2131823003;
    public final static int stringId2503 = 2131823004;
    public final static int stringId2504 = 2131823005;
    public final static int stringId2505 = 2131823006;
    public final static int stringId2506 = 2131823007;
    public final static int stringId2507 = 2131823008;
    public final static int stringId2508 = 2131823009;
    public final static int stringId2509 = 2131823010;
    public final static int stringId2510 = 2131823011;
    public final static int stringId2511 = 2131823012;
    public final static int stringId2512 = 2131823013;
    public final static int stringId2513 = 2131823014;
    /**
     * 2131823015 - 2514 = 2131820501, still inside the 44-field run.
     */
    public final static int stringId2514 = 2131823015;
    public final static int stringId2515 = 2131823016;
    public final static int stringId2516 = 2131823017;
    public final static int stringId2517 = 2131823018;
    public final static int stringId2518 = 2131823019;
    public final static int stringId2519 = 2131823020;
    public final static int stringId2520 = 2131823021;
    public final static int stringId2521 = 2131823022;
    public final static int stringId2522 = 2131823023;
    public final static int stringId2523 = 2131823024;
    public final static int stringId2524 = 2131823025;
    public final static int stringId2525 = 2131823026;
    public final static int stringId2526 = 2131823027;
    public final static int stringId2527 = 2131823028;
    /**
     * Last of the 44-field run, at 2131823029; the suffix then skips 2529.
     */
    public final static int stringId2528 = 2131823029;
    /**
     * Value minus suffix drops by one, to 2131820500: 2131823030 - 2530 = 2131820500.
     */
    public final static int stringId2530 = 2131823030;
    /**
     * Highest value in the class. From the first field's 2131822534 that is 497 steps, spread over
     * 498 fields, and it sits 15660616 below Integer.MAX_VALUE.
     */
    public final static int stringId2531 = 2131823031;
}
