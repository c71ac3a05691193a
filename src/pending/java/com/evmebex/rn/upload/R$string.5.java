/*
 * Holds string resource identifiers as public int constants and nothing else: no methods, and no
 * state beyond these values. The constants are declared in character-by-character order of their
 * names, not numeric order. Values rise by exactly one from each constant to the next, from
 * 2131822533 to 2131823030. Because the values are consecutive, each value appears once and the
 * block of 498 values has no free slots. Code elsewhere reads these fields directly; nothing here
 * has to be set up or called first.
 */
package com.evmebex.rn.upload;

// String resource identifiers.
public final class R$string {
    /**
     * The first value in the run, 2131822533, is the base for all the others. Each constant's
     * value is this base plus its position counted from zero. For example, stringResId2000 is the
     * seventeenth constant, so it gets 2131822533 + 16 = 2131822549.
     */
    public static final int stringResId1983 = 2131822533;
    /**
     * Every field is static final with a constant int initializer, so Java treats each one as a
     * compile-time constant. Classes that use a field copy its value when they are compiled. If a
     * value here changes, those classes must be recompiled, or they keep the old number. These
     * constants can also be used as switch case labels.
     */
    public static final int stringResId1984 = 2131822534;
    public static final int stringResId1985 = 2131822535;
    public static final int stringResId1986 = 2131822536;
    public static final int stringResId1987 = 2131822537;
    public static final int stringResId1988 = 2131822538;
    /**
     * The step of one holds through this stretch: 2131822538 here follows 2131822537 and leads to
     * 2131822540 two constants later. No value is skipped or repeated, so a lookup from a number
     * back to a name finds at most one field.
     */
    public static final int stringResId1989 = 2131822539;
    public static final int stringResId1990 = 2131822540;
    public static final int stringResId1991 = 2131822541;
    public static final int stringResId1992 = 2131822542;
    public static final int stringResId1993 = 2131822543;
    public static final int stringResId1994 = 2131822544;
    public static final int stringResId1995 = 2131822545;
    public static final int stringResId1996 = 2131822546;
    public static final int stringResId1997 = 2131822547;
    /**
     * There is no stringResId1999 in the name sequence. Even so, the next constant's value is
     * 2131822549, one more than 2131822548 here. The numbers in the names and the values do not
     * follow each other.
     */
    public static final int stringResId1998 = 2131822548;
    public static final int stringResId2000 = 2131822549;
    /**
     * This constant comes before stringResId2001 because the order compares names character by
     * character. "2000" is a prefix of "2000001", and "2000001" sorts before "2001" because its
     * fourth digit, '0', is less than '1'. Its value is 2131822550, one past stringResId2000.
     */
    public static final int stringResId2000001 = 2131822550;
    public static final int stringResId2000002 = 2131822551;
    public static final int stringResId2000003 = 2131822552;
    /**
     * The name suffix jumps from 2000003 to 2000125, but the value moves only from 2131822552 to
     * 2131822553. All seventeen names that begin with "2000" sit together because they share that
     * prefix.
     */
    public static final int stringResId2000125 = 2131822553;
    public static final int stringResId2000126 = 2131822554;
    public static final int stringResId2000127 = 2131822555;
    public static final int stringResId2000128 = 2131822556;
    public static final int stringResId2000129 = 2131822557;
    public static final int stringResId2000130 = 2131822558;
    public static final int stringResId2000131 = 2131822559;
    public static final int stringResId2000132 = 2131822560;
    public static final int stringResId2000133 = 2131822561;
    public static final int stringResId2000134 = 2131822562;
    public static final int stringResId2000135 = 2131822563;
    public static final int stringResId2000136 = 2131822564;
    public static final int stringResId2000137 = 2131822565;
    /**
     * stringResId2001 comes only after the whole "2000" group, at position 33, so its value is
     * 2131822533 + 33 = 2131822566. Without the seventeen "2000"-prefixed names, its value would
     * be much closer to stringResId1998's.
     */
    public static final int stringResId2001 = 2131822566;
    /**
     * No stringResId2002 exists, so stringResId2003 takes the next value, 2131822567. A new name
     * added in such a gap cannot take a value inside this run without clashing with one already in
     * use.
     */
    public static final int stringResId2003 = 2131822567;
    public static final int stringResId2004 = 2131822568;
    public static final int stringResId2005 = 2131822569;
    public static final int stringResId2006 = 2131822570;
    public static final int stringResId2007 = 2131822571;
    public static final int stringResId2008 = 2131822572;
    public static final int stringResId2009 = 2131822573;
    public static final int stringResId2010 = 2131822574;
    public static final int stringResId2011 = 2131822575;
    public static final int stringResId2012 = 2131822576;
    public static final int stringResId2013 = 2131822577;
    public static final int stringResId2014 = 2131822578;
    public static final int stringResId2015 = 2131822579;
    public static final int stringResId2016 = 2131822580;
    public static final int stringResId2017 = 2131822581;
    public static final int stringResId2018 = 2131822582;
    public static final int stringResId2019 = 2131822583;
    public static final int stringResId2020 = 2131822584;
    public static final int stringResId2021 = 2131822585;
    public static final int stringResId2022 = 2131822586;
    public static final int stringResId2023 = 2131822587;
    public static final int stringResId2024 = 2131822588;
    public static final int stringResId2025 = 2131822589;
    /**
     * The suffix 2026 is missing here, but the values stay dense: 2131822589 on the previous
     * constant, 2131822590 on this one.
     */
    public static final int stringResId2027 = 2131822590;
    public static final int stringResId2028 = 2131822591;
    public static final int stringResId2029 = 2131822592;
    public static final int stringResId2030 = 2131822593;
    public static final int stringResId2031 = 2131822594;
    public static final int stringResId2032 = 2131822595;
    public static final int stringResId2033 = 2131822596;
    public static final int stringResId2034 = 2131822597;
    public static final int stringResId2035 = 2131822598;
    public static final int stringResId2036 = 2131822599;
    public static final int stringResId2037 = 2131822600;
    public static final int stringResId2038 = 2131822601;
    public static final int stringResId2039 = 2131822602;
    /**
     * The suffix 2040 is absent. This constant is at position 70, so its value is 2131822533 + 70
     * = 2131822603.
     */
    public static final int stringResId2041 = 2131822603;
    public static final int stringResId2042 = 2131822604;
    public static final int stringResId2043 = 2131822605;
    public static final int stringResId2044 = 2131822606;
    public static final int stringResId2045 = 2131822607;
    public static final int stringResId2046 = 2131822608;
    public static final int stringResId2047 = 2131822609;
    /**
     * The suffix 2048 is skipped, and this constant holds 2131822610, one past stringResId2047.
     */
    public static final int stringResId2049 = 2131822610;
    public static final int stringResId2050 = 2131822611;
    public static final int stringResId2051 = 2131822612;
    /**
     * Suffixes 2052 and 2054 are both absent around here. This constant and the next still hold
     * consecutive values, 2131822613 and 2131822614.
     */
    public static final int stringResId2053 = 2131822613;
    /**
     * Position 81 gives 2131822533 + 81 = 2131822614. The same rule gives the value of any
     * constant from its place in the list, whatever its name.
     */
    public static final int stringResId2055 = 2131822614;
    public static final int stringResId2056 = 2131822615;
    public static final int stringResId2057 = 2131822616;
    public static final int stringResId2058 = 2131822617;
    public static final int stringResId2059 = 2131822618;
    public static final int stringResId2060 = 2131822619;
    public static final int stringResId2061 = 2131822620;
    public static final int stringResId2062 = 2131822621;
    public static final int stringResId2063 = 2131822622;
    public static final int stringResId2064 = 2131822623;
    public static final int stringResId2065 = 2131822624;
    public static final int stringResId2066 = 2131822625;
    public static final int stringResId2067 = 2131822626;
    public static final int stringResId2068 = 2131822627;
    public static final int stringResId2069 = 2131822628;
    public static final int stringResId2070 = 2131822629;
    public static final int stringResId2071 = 2131822630;
    public static final int stringResId2072 = 2131822631;
    public static final int stringResId2073 = 2131822632;
    public static final int stringResId2074 = 2131822633;
    public static final int stringResId2075 = 2131822634;
    public static final int stringResId2076 = 2131822635;
    public static final int stringResId2077 = 2131822636;
    public static final int stringResId2078 = 2131822637;
    public static final int stringResId2079 = 2131822638;
    public static final int stringResId2080 = 2131822639;
    public static final int stringResId2081 = 2131822640;
    public static final int stringResId2082 = 2131822641;
    public static final int stringResId2083 = 2131822642;
    public static final int stringResId2084 = 2131822643;
    public static final int stringResId2085 = 2131822644;
    public static final int stringResId2086 = 2131822645;
    public static final int stringResId2087 = 2131822646;
    public static final int stringResId2088 = 2131822647;
    public static final int stringResId2089 = 2131822648;
    public static final int stringResId2090 = 2131822649;
    public static final int stringResId2091 = 2131822650;
    public static final int stringResId2092 = 2131822651;
    public static final int stringResId2093 = 2131822652;
    public static final int stringResId2094 = 2131822653;
    public static final int stringResId2095 = 2131822654;
    public static final int stringResId2096 = 2131822655;
    public static final int stringResId2097 = 2131822656;
    public static final int stringResId2098 = 2131822657;
    public static final int stringResId2099 = 2131822658;
    public static final int stringResId2100 = 2131822659;
    public static final int stringResId2101 = 2131822660;
    public static final int stringResId2102 = 2131822661;
    public static final int stringResId2103 = 2131822662;
    public static final int stringResId2104 = 2131822663;
    public static final int stringResId2105 = 2131822664;
    public static final int stringResId2106 = 2131822665;
    public static final int stringResId2107 = 2131822666;
    public static final int stringResId2108 = 2131822667;
    public static final int stringResId2109 = 2131822668;
    /**
     * No stringResId2110 exists, so the value 2131822669 goes straight to stringResId2111.
     */
    public static final int stringResId2111 = 2131822669;
    public static final int stringResId2112 = 2131822670;
    public static final int stringResId2113 = 2131822671;
    public static final int stringResId2114 = 2131822672;
    public static final int stringResId2115 = 2131822673;
    public static final int stringResId2116 = 2131822674;
    public static final int stringResId2117 = 2131822675;
    public static final int stringResId2118 = 2131822676;
    /**
     * The three suffixes 2119 to 2121 are missing. This constant's value, 2131822677, is still one
     * more than stringResId2118's 2131822676.
     */
    public static final int stringResId2122 = 2131822677;
    public static final int stringResId2123 = 2131822678;
    public static final int stringResId2124 = 2131822679;
    public static final int stringResId2125 = 2131822680;
    public static final int stringResId2126 = 2131822681;
    public static final int stringResId2127 = 2131822682;
    public static final int stringResId2128 = 2131822683;
    public static final int stringResId2129 = 2131822684;
    public static final int stringResId2130 = 2131822685;
    public static final int stringResId2131 = 2131822686;
    public static final int stringResId2132 = 2131822687;
    public static final int stringResId2133 = 2131822688;
    public static final int stringResId2134 = 2131822689;
    public static final int stringResId2135 = 2131822690;
    public static final int stringResId2136 = 2131822691;
    public static final int stringResId2137 = 2131822692;
    public static final int stringResId2138 = 2131822693;
    public static final int stringResId2139 = 2131822694;
    public static final int stringResId2140 = 2131822695;
    public static final int stringResId2141 = 2131822696;
    public static final int stringResId2142 = 2131822697;
    public static final int stringResId2143 = 2131822698;
    public static final int stringResId2144 = 2131822699;
    public static final int stringResId2145 = 2131822700;
    public static final int stringResId2146 = 2131822701;
    public static final int stringResId2147 = 2131822702;
    public static final int stringResId2148 = 2131822703;
    public static final int stringResId2149 = 2131822704;
    public static final int stringResId2150 = 2131822705;
    public static final int stringResId2151 = 2131822706;
    public static final int stringResId2152 = 2131822707;
    public static final int stringResId2153 = 2131822708;
    public static final int stringResId2154 = 2131822709;
    public static final int stringResId2155 = 2131822710;
    public static final int stringResId2156 = 2131822711;
    public static final int stringResId2157 = 2131822712;
    public static final int stringResId2158 = 2131822713;
    public static final int stringResId2159 = 2131822714;
    public static final int stringResId2160 = 2131822715;
    public static final int stringResId2161 = 2131822716;
    /**
     * The widest suffix gap in the run is here: from 2161 to 2201, with 39 names between them
     * missing. The value still rises by one, from 2131822716 to 2131822717. A name's number says
     * nothing about its distance in value from its neighbours.
     */
    public static final int stringResId2201 = 2131822717;
    public static final int stringResId2202 = 2131822718;
    public static final int stringResId2203 = 2131822719;
    public static final int stringResId2204 = 2131822720;
    public static final int stringResId2205 = 2131822721;
    public static final int stringResId2206 = 2131822722;
    public static final int stringResId2207 = 2131822723;
    public static final int stringResId2208 = 2131822724;
    public static final int stringResId2209 = 2131822725;
    public static final int stringResId2210 = 2131822726;
    public static final int stringResId2211 = 2131822727;
    public static final int stringResId2212 = 2131822728;
    public static final int stringResId2213 = 2131822729;
    public static final int stringResId2214 = 2131822730;
    public static final int stringResId2215 = 2131822731;
    public static final int stringResId2216 = 2131822732;
    public static final int stringResId2217 = 2131822733;
    public static final int stringResId2218 = 2131822734;
    public static final int stringResId2219 = 2131822735;
    public static final int stringResId2220 = 2131822736;
    public static final int stringResId2221 = 2131822737;
    public static final int stringResId2222 = 2131822738;
    /**
     * The suffix 2223 is absent. At position 206, this constant is 2131822533 + 206 = 2131822739.
     */
    public static final int stringResId2224 = 2131822739;
    public static final int stringResId2225 = 2131822740;
    public static final int stringResId2226 = 2131822741;
    public static final int stringResId2227 = 2131822742;
    public static final int stringResId2228 = 2131822743;
    public static final int stringResId2229 = 2131822744;
    public static final int stringResId2230 = 2131822745;
    public static final int stringResId2231 = 2131822746;
    public static final int stringResId2232 = 2131822747;
    public static final int stringResId2233 = 2131822748;
    public static final int stringResId2234 = 2131822749;
    public static final int stringResId2235 = 2131822750;
    public static final int stringResId2236 = 2131822751;
    public static final int stringResId2237 = 2131822752;
    public static final int stringResId2238 = 2131822753;
    public static final int stringResId2239 = 2131822754;
    public static final int stringResId2240 = 2131822755;
    public static final int stringResId2241 = 2131822756;
    public static final int stringResId2242 = 2131822757;
    public static final int stringResId2243 = 2131822758;
    public static final int stringResId2244 = 2131822759;
    public static final int stringResId2245 = 2131822760;
    public static final int stringResId2246 = 2131822761;
    /**
     * The suffix 2247 is skipped, and this constant takes 2131822762.
     */
    public static final int stringResId2248 = 2131822762;
    public static final int stringResId2249 = 2131822763;
    public static final int stringResId2250 = 2131822764;
    public static final int stringResId2251 = 2131822765;
    public static final int stringResId2252 = 2131822766;
    public static final int stringResId2253 = 2131822767;
    public static final int stringResId2254 = 2131822768;
    public static final int stringResId2255 = 2131822769;
    public static final int stringResId2256 = 2131822770;
    public static final int stringResId2257 = 2131822771;
    public static final int stringResId2258 = 2131822772;
    public static final int stringResId2259 = 2131822773;
    public static final int stringResId2260 = 2131822774;
    public static final int stringResId2261 = 2131822775;
    public static final int stringResId2262 = 2131822776;
    public static final int stringResId2263 = 2131822777;
    public static final int stringResId2264 = 2131822778;
    public static final int stringResId2265 = 2131822779;
    public static final int stringResId2266 = 2131822780;
    public static final int stringResId2267 = 2131822781;
    public static final int stringResId2268 = 2131822782;
    public static final int stringResId2269 = 2131822783;
    public static final int stringResId2270 = 2131822784;
    public static final int stringResId2271 = 2131822785;
    public static final int stringResId2272 = 2131822786;
    public static final int stringResId2273 = 2131822787;
    public static final int stringResId2274 = 2131822788;
    public static final int stringResId2275 = 2131822789;
    public static final int stringResId2276 = 2131822790;
    public static final int stringResId2277 = 2131822791;
    public static final int stringResId2278 = 2131822792;
    public static final int stringResId2279 = 2131822793;
    public static final int stringResId2280 = 2131822794;
    /**
     * No stringResId2281 exists. This constant holds 2131822795, one past stringResId2280's
     * 2131822794.
     */
    public static final int stringResId2282 = 2131822795;
    public static final int stringResId2283 = 2131822796;
    public static final int stringResId2284 = 2131822797;
    public static final int stringResId2285 = 2131822798;
    public static final int stringResId2286 = 2131822799;
    public static final int stringResId2287 = 2131822800;
    public static final int stringResId2288 = 2131822801;
    public static final int stringResId2289 = 2131822802;
    public static final int stringResId2290 = 2131822803;
    /**
     * Suffixes 2291 and 2292 are both missing. This constant's value, 2131822804, follows
     * stringResId2290's 2131822803 directly.
     */
    public static final int stringResId2293 = 2131822804;
    public static final int stringResId2294 = 2131822805;
    public static final int stringResId2295 = 2131822806;
    public static final int stringResId2296 = 2131822807;
    public static final int stringResId2297 = 2131822808;
    public static final int stringResId2298 = 2131822809;
    public static final int stringResId2299 = 2131822810;
    public static final int stringResId2300 = 2131822811;
    public static final int stringResId2301 = 2131822812;
    public static final int stringResId2302 = 2131822813;
    public static final int stringResId2303 = 2131822814;
    public static final int stringResId2304 = 2131822815;
    public static final int stringResId2305 = 2131822816;
    public static final int stringResId2306 = 2131822817;
    public static final int stringResId2307 = 2131822818;
    public static final int stringResId2308 = 2131822819;
    public static final int stringResId2309 = 2131822820;
    public static final int stringResId2310 = 2131822821;
    public static final int stringResId2311 = 2131822822;
    public static final int stringResId2312 = 2131822823;
    public static final int stringResId2313 = 2131822824;
    public static final int stringResId2314 = 2131822825;
    public static final int stringResId2315 = 2131822826;
    public static final int stringResId2316 = 2131822827;
    public static final int stringResId2317 = 2131822828;
    public static final int stringResId2318 = 2131822829;
    public static final int stringResId2319 = 2131822830;
    public static final int stringResId2320 = 2131822831;
    public static final int stringResId2321 = 2131822832;
    public static final int stringResId2322 = 2131822833;
    public static final int stringResId2323 = 2131822834;
    public static final int stringResId2324 = 2131822835;
    public static final int stringResId2325 = 2131822836;
    /**
     * The suffix 2326 is skipped. Position 304 gives 2131822533 + 304 = 2131822837.
     */
    public static final int stringResId2327 = 2131822837;
    public static final int stringResId2328 = 2131822838;
    public static final int stringResId2329 = 2131822839;
    public static final int stringResId2330 = 2131822840;
    public static final int stringResId2331 = 2131822841;
    public static final int stringResId2332 = 2131822842;
    public static final int stringResId2333 = 2131822843;
    public static final int stringResId2334 = 2131822844;
    public static final int stringResId2335 = 2131822845;
    public static final int stringResId2336 = 2131822846;
    public static final int stringResId2337 = 2131822847;
    public static final int stringResId2338 = 2131822848;
    public static final int stringResId2339 = 2131822849;
    public static final int stringResId2340 = 2131822850;
    public static final int stringResId2341 = 2131822851;
    public static final int stringResId2342 = 2131822852;
    public static final int stringResId2343 = 2131822853;
    public static final int stringResId2344 = 2131822854;
    public static final int stringResId2345 = 2131822855;
    public static final int stringResId2346 = 2131822856;
    public static final int stringResId2347 = 2131822857;
    public static final int stringResId2348 = 2131822858;
    /**
     * Suffixes 2349 to 2351 are absent. This constant still takes the next value, 2131822859.
     */
    public static final int stringResId2352 = 2131822859;
    public static final int stringResId2353 = 2131822860;
    public static final int stringResId2354 = 2131822861;
    public static final int stringResId2355 = 2131822862;
    public static final int stringResId2356 = 2131822863;
    public static final int stringResId2357 = 2131822864;
    public static final int stringResId2358 = 2131822865;
    public static final int stringResId2359 = 2131822866;
    /**
     * Suffixes 2360 and 2361 are missing. This constant holds 2131822867, following
     * stringResId2359's 2131822866.
     */
    public static final int stringResId2362 = 2131822867;
    public static final int stringResId2363 = 2131822868;
    public static final int stringResId2364 = 2131822869;
    public static final int stringResId2365 = 2131822870;
    public static final int stringResId2366 = 2131822871;
    public static final int stringResId2367 = 2131822872;
    public static final int stringResId2368 = 2131822873;
    public static final int stringResId2369 = 2131822874;
    public static final int stringResId2370 = 2131822875;
    public static final int stringResId2371 = 2131822876;
    public static final int stringResId2372 = 2131822877;
    public static final int stringResId2373 = 2131822878;
    public static final int stringResId2374 = 2131822879;
    public static final int stringResId2375 = 2131822880;
    public static final int stringResId2376 = 2131822881;
    public static final int stringResId2377 = 2131822882;
    public static final int stringResId2378 = 2131822883;
    public static final int stringResId2379 = 2131822884;
    public static final int stringResId2380 = 2131822885;
    public static final int stringResId2381 = 2131822886;
    public static final int stringResId2382 = 2131822887;
    public static final int stringResId2383 = 2131822888;
    public static final int stringResId2384 = 2131822889;
    public static final int stringResId2385 = 2131822890;
    public static final int stringResId2386 = 2131822891;
    public static final int stringResId2387 = 2131822892;
    public static final int stringResId2388 = 2131822893;
    public static final int stringResId2389 = 2131822894;
    public static final int stringResId2390 = 2131822895;
    public static final int stringResId2391 = 2131822896;
    public static final int stringResId2392 = 2131822897;
    public static final int stringResId2393 = 2131822898;
    public static final int stringResId2394 = 2131822899;
    public static final int stringResId2395 = 2131822900;
    public static final int stringResId2396 = 2131822901;
    public static final int stringResId2397 = 2131822902;
    public static final int stringResId2398 = 2131822903;
    public static final int stringResId2399 = 2131822904;
    public static final int stringResId2400 = 2131822905;
    public static final int stringResId2401 = 2131822906;
    public static final int stringResId2402 = 2131822907;
    public static final int stringResId2403 = 2131822908;
    public static final int stringResId2404 = 2131822909;
    public static final int stringResId2405 = 2131822910;
    public static final int stringResId2406 = 2131822911;
    public static final int stringResId2407 = 2131822912;
    public static final int stringResId2408 = 2131822913;
    public static final int stringResId2409 = 2131822914;
    public static final int stringResId2410 = 2131822915;
    public static final int stringResId2411 = 2131822916;
    /**
     * The long unbroken run here pairs each suffix step of one with a value step of one. For
     * example, stringResId2410 is 2131822915 and stringResId2411 is 2131822916.
     */
    public static final int stringResId2412 = 2131822917;
    public static final int stringResId2413 = 2131822918;
    public static final int stringResId2414 = 2131822919;
    public static final int stringResId2415 = 2131822920;
    public static final int stringResId2416 = 2131822921;
    public static final int stringResId2417 = 2131822922;
    public static final int stringResId2418 = 2131822923;
    public static final int stringResId2419 = 2131822924;
    public static final int stringResId2420 = 2131822925;
    public static final int stringResId2421 = 2131822926;
    public static final int stringResId2422 = 2131822927;
    public static final int stringResId2423 = 2131822928;
    public static final int stringResId2424 = 2131822929;
    public static final int stringResId2425 = 2131822930;
    public static final int stringResId2426 = 2131822931;
    public static final int stringResId2427 = 2131822932;
    public static final int stringResId2428 = 2131822933;
    public static final int stringResId2429 = 2131822934;
    public static final int stringResId2430 = 2131822935;
    public static final int stringResId2431 = 2131822936;
    public static final int stringResId2432 = 2131822937;
    public static final int stringResId2433 = 2131822938;
    public static final int stringResId2434 = 2131822939;
    public static final int stringResId2435 = 2131822940;
    public static final int stringResId2436 = 2131822941;
    public static final int stringResId2437 = 2131822942;
    public static final int stringResId2438 = 2131822943;
    public static final int stringResId2439 = 2131822944;
    public static final int stringResId2440 = 2131822945;
    public static final int stringResId2441 = 2131822946;
    public static final int stringResId2442 = 2131822947;
    public static final int stringResId2443 = 2131822948;
    public static final int stringResId2444 = 2131822949;
    public static final int stringResId2445 = 2131822950;
    public static final int stringResId2446 = 2131822951;
    public static final int stringResId2447 = 2131822952;
    public static final int stringResId2448 = 2131822953;
    public static final int stringResId2449 = 2131822954;
    public static final int stringResId2450 = 2131822955;
    public static final int stringResId2451 = 2131822956;
    public static final int stringResId2452 = 2131822957;
    public static final int stringResId2453 = 2131822958;
    public static final int stringResId2454 = 2131822959;
    /**
     * No stringResId2455 exists, so this constant takes 2131822960, right after stringResId2454's
     * 2131822959.
     */
    public static final int stringResId2456 = 2131822960;
    public static final int stringResId2457 = 2131822961;
    public static final int stringResId2458 = 2131822962;
    public static final int stringResId2459 = 2131822963;
    public static final int stringResId2460 = 2131822964;
    public static final int stringResId2461 = 2131822965;
    /**
     * The suffix 2462 is skipped. At position 433, this constant is 2131822533 + 433 = 2131822966.
     */
    public static final int stringResId2463 = 2131822966;
    public static final int stringResId2464 = 2131822967;
    public static final int stringResId2465 = 2131822968;
    public static final int stringResId2466 = 2131822969;
    public static final int stringResId2467 = 2131822970;
    public static final int stringResId2468 = 2131822971;
    public static final int stringResId2469 = 2131822972;
    public static final int stringResId2470 = 2131822973;
    public static final int stringResId2471 = 2131822974;
    /**
     * The suffix 2472 is absent. This constant holds 2131822975.
     */
    public static final int stringResId2473 = 2131822975;
    public static final int stringResId2474 = 2131822976;
    public static final int stringResId2475 = 2131822977;
    public static final int stringResId2476 = 2131822978;
    public static final int stringResId2477 = 2131822979;
    public static final int stringResId2478 = 2131822980;
    public static final int stringResId2479 = 2131822981;
    /**
     * This name ends in a letter. It still sorts after "2479" and before "2481", because the names
     * first differ in the fourth digit, '0' against '1'. Its value, 2131822982, follows the same
     * step of one as its neighbours.
     */
    public static final int stringResId2480b = 2131822982;
    public static final int stringResId2481 = 2131822983;
    public static final int stringResId2482 = 2131822984;
    public static final int stringResId2483 = 2131822985;
    /**
     * The suffix 2484 is absent. This constant's value, 2131822986, follows stringResId2483's
     * 2131822985.
     */
    public static final int stringResId2485 = 2131822986;
    public static final int stringResId2486 = 2131822987;
    public static final int stringResId2487 = 2131822988;
    public static final int stringResId2488 = 2131822989;
    public static final int stringResId2489 = 2131822990;
    public static final int stringResId2490 = 2131822991;
    public static final int stringResId2491 = 2131822992;
    public static final int stringResId2492 = 2131822993;
    public static final int stringResId2493 = 2131822994;
    public static final int stringResId2494 = 2131822995;
    public static final int stringResId2495 = 2131822996;
    public static final int stringResId2496 = 2131822997;
    public static final int stringResId2497 = 2131822998;
    public static final int stringResId2498 = 2131822999;
    /**
     * At position 467, the value reaches 2131822533 + 467 = 2131823000. From here on, values have
     * four trailing digits above the 2131823 prefix.
     */
    public static final int stringResId2499 = 2131823000;
    public static final int stringResId2500 = 2131823001;
    public static final int stringResId2501 = 2131823002;
    public static final int stringResId2502 = 2131823003;
    public static final int stringResId2503 = 2131823004;
    public static final int stringResId2504 = 2131823005;
    public static final int stringResId2505 = 2131823006;
    public static final int stringResId2506 = 2131823007;
    public static final int stringResId2507 = 2131823008;
    public static final int stringResId2508 = 2131823009;
    public static final int stringResId2509 = 2131823010;
    public static final int stringResId2510 = 2131823011;
    public static final int stringResId2511 = 2131823012;
    public static final int stringResId2512 = 2131823013;
    public static final int stringResId2513 = 2131823014;
    public static final int stringResId2514 = 2131823015;
    public static final int stringResId2515 = 2131823016;
    public static final int stringResId2516 = 2131823017;
    public static final int stringResId2517 = 2131823018;
    public static final int stringResId2518 = 2131823019;
    public static final int stringResId2519 = 2131823020;
    public static final int stringResId2520 = 2131823021;
    public static final int stringResId2521 = 2131823022;
    public static final int stringResId2522 = 2131823023;
    public static final int stringResId2523 = 2131823024;
    public static final int stringResId2524 = 2131823025;
    public static final int stringResId2525 = 2131823026;
    public static final int stringResId2526 = 2131823027;
    public static final int stringResId2527 = 2131823028;
    public static final int stringResId2528 = 2131823029;
    /**
     * This is the last constant. There is no stringResId2529, and its value is 2131822533 + 497 =
     * 2131823030, so the 498 constants cover 498 consecutive values. It is 15660617 below the int
     * maximum of 2147483647, so extending the run one value at a time would not overflow for a
     * long way.
     */
    public static final int stringResId2530 = 2131823030;
}
