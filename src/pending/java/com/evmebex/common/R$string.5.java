/*
 * Holds 504 int constants, each a public static final field with a literal value. The class works
 * purely as a table of identifiers and runs no code of its own. Values start at 2131822558 and
 * rise by one per declaration to 2131823061, with no gaps or repeats, while the numeric suffixes
 * in the names skip freely, so a name's value follows only from its position in the list. The
 * declarations, and so the values, follow character-by-character ordering of the names, which is
 * why the seven-digit suffixes come first. Every field is a compile-time constant, so code that
 * reads one gets the literal copied into its own compiled class, and a changed value here reaches
 * those callers only after they are recompiled.
 */
package com.evmebex.common;

/**
 * Declared final, with static constants as its only members, so there is nothing to override and
 * no instance state. The compiler-supplied default constructor can still create an object, but
 * that object carries nothing. The dollar sign is an ordinary identifier character in Java, so
 * R$string is used exactly as written, for example R$string.labelResource2001. Reading any of
 * these fields does not trigger class initialization, because each one is a constant variable with
 * a literal initializer.
 */
public final class R$string {
    /**
     * This is the lowest value in the table, 2131822558. The eight fields with seven-digit
     * suffixes come before labelResource2001 because names compare character by character: 2000130
     * and 2001 match on 200, and the next character is 0 against 1, so 2000130 sorts first even
     * though it is numerically far larger.
     */
    public static final int labelResource2000130 = 2131822558;
    public static final int labelResource2000131 = 2131822559;
    public static final int labelResource2000132 = 2131822560;
    public static final int labelResource2000133 = 2131822561;
    public static final int labelResource2000134 = 2131822562;
    public static final int labelResource2000135 = 2131822563;
    public static final int labelResource2000136 = 2131822564;
    /**
     * Last of the seven-digit run, at 2131822565. The next field takes 2131822566 with no break in
     * the values, although the suffix falls from 2000137 to 2001. Sorting the fields by numeric
     * suffix would therefore scramble the relation between order and value.
     */
    public static final int labelResource2000137 = 2131822565;
    /**
     * Here value minus suffix is 2131822566 minus 2001, or 2131820565. That difference holds only
     * while suffixes stay consecutive, and it shrinks by one for every skipped suffix. It cannot
     * turn a name into a value across the whole table; by the last field it has fallen to
     * 2131820493.
     */
    public static final int labelResource2001 = 2131822566;
    /**
     * The suffix jumps from 2001 to 2003 while the value moves by one, from 2131822566 to
     * 2131822567. From this field on, value minus suffix is 2131820564, one less than for
     * labelResource2001.
     */
    public static final int labelResource2003 = 2131822567;
    public static final int labelResource2004 = 2131822568;
    public static final int labelResource2005 = 2131822569;
    public static final int labelResource2006 = 2131822570;
    public static final int labelResource2007 = 2131822571;
    public static final int labelResource2008 = 2131822572;
    public static final int labelResource2009 = 2131822573;
    public static final int labelResource2010 = 2131822574;
    public static final int labelResource2011 = 2131822575;
    public static final int labelResource2012 = 2131822576;
    public static final int labelResource2013 = 2131822577;
    public static final int labelResource2014 = 2131822578;
    public static final int labelResource2015 = 2131822579;
    public static final int labelResource2016 = 2131822580;
    public static final int labelResource2017 = 2131822581;
    public static final int labelResource2018 = 2131822582;
    public static final int labelResource2019 = 2131822583;
    public static final int labelResource2020 = 2131822584;
    public static final int labelResource2021 = 2131822585;
    public static final int labelResource2022 = 2131822586;
    public static final int labelResource2023 = 2131822587;
    public static final int labelResource2024 = 2131822588;
    public static final int labelResource2025 = 2131822589;
    /**
     * The suffix skips from 2025 to 2027, yet the values 2131822589 and 2131822590 stay adjacent.
     * A new identifier placed between two existing fields needs a value nobody else holds, and
     * inside the span from 2131822558 to 2131823061 every value is already taken.
     */
    public static final int labelResource2027 = 2131822590;
    public static final int labelResource2028 = 2131822591;
    public static final int labelResource2029 = 2131822592;
    public static final int labelResource2030 = 2131822593;
    public static final int labelResource2031 = 2131822594;
    public static final int labelResource2032 = 2131822595;
    public static final int labelResource2033 = 2131822596;
    public static final int labelResource2034 = 2131822597;
    public static final int labelResource2035 = 2131822598;

    /**
     * The blank line above does not affect the values. labelResource2035 holds 2131822598 and this
     * field takes the next one, 2131822599.
     */
    public static final int labelResource2036 = 2131822599;

    public static final int labelResource2037 = 2131822600;
    public static final int labelResource2038 = 2131822601;
    public static final int labelResource2039 = 2131822602;
    /**
     * The suffix goes from 2039 to 2041, and the value goes from 2131822602 to 2131822603, one
     * apart as everywhere in the table.
     */
    public static final int labelResource2041 = 2131822603;
    public static final int labelResource2042 = 2131822604;
    public static final int labelResource2043 = 2131822605;
    public static final int labelResource2044 = 2131822606;
    public static final int labelResource2045 = 2131822607;
    public static final int labelResource2046 = 2131822608;
    public static final int labelResource2047 = 2131822609;
    public static final int labelResource2049 = 2131822610;
    public static final int labelResource2050 = 2131822611;
    public static final int labelResource2051 = 2131822612;
    /**
     * Two skips follow close together, 2051 to 2053 here and 2053 to 2055 on the next line. Each
     * one lowers value minus suffix by one, while the values themselves run 2131822612,
     * 2131822613, 2131822614 without a break.
     */
    public static final int labelResource2053 = 2131822613;
    public static final int labelResource2055 = 2131822614;
    public static final int labelResource2056 = 2131822615;
    public static final int labelResource2057 = 2131822616;
    public static final int labelResource2058 = 2131822617;
    public static final int labelResource2059 = 2131822618;
    public static final int labelResource2060 = 2131822619;
    public static final int labelResource2061 = 2131822620;
    public static final int labelResource2062 = 2131822621;
    public static final int labelResource2063 = 2131822622;
    public static final int labelResource2064 = 2131822623;
    public static final int labelResource2065 = 2131822624;
    public static final int labelResource2066 = 2131822625;
    public static final int labelResource2067 = 2131822626;
    public static final int labelResource2068 = 2131822627;
    public static final int labelResource2069 = 2131822628;
    public static final int labelResource2070 = 2131822629;
    public static final int labelResource2071 = 2131822630;
    public static final int labelResource2072 = 2131822631;
    public static final int labelResource2073 = 2131822632;
    public static final int labelResource2074 = 2131822633;
    public static final int labelResource2075 = 2131822634;
    public static final int labelResource2076 = 2131822635;
    public static final int labelResource2077 = 2131822636;
    public static final int labelResource2078 = 2131822637;
    public static final int labelResource2079 = 2131822638;
    public static final int labelResource2080 = 2131822639;
    public static final int labelResource2081 = 2131822640;
    public static final int labelResource2082 = 2131822641;
    public static final int labelResource2083 = 2131822642;
    public static final int labelResource2084 = 2131822643;
    public static final int labelResource2085 = 2131822644;
    public static final int labelResource2086 = 2131822645;
    public static final int labelResource2087 = 2131822646;
    public static final int labelResource2088 = 2131822647;
    public static final int labelResource2089 = 2131822648;
    public static final int labelResource2090 = 2131822649;
    public static final int labelResource2091 = 2131822650;
    public static final int labelResource2092 = 2131822651;
    public static final int labelResource2093 = 2131822652;
    public static final int labelResource2094 = 2131822653;
    public static final int labelResource2095 = 2131822654;
    public static final int labelResource2096 = 2131822655;
    public static final int labelResource2097 = 2131822656;
    public static final int labelResource2098 = 2131822657;
    public static final int labelResource2099 = 2131822658;
    /**
     * The values are unique and all are compile-time constants, so any of them can serve as a case
     * label in the same switch statement. If two fields ever shared a value, a switch that listed
     * both would fail to compile with a duplicate case label.
     */
    public static final int labelResource2100 = 2131822659;
    public static final int labelResource2101 = 2131822660;
    public static final int labelResource2102 = 2131822661;
    public static final int labelResource2103 = 2131822662;
    public static final int labelResource2104 = 2131822663;
    public static final int labelResource2105 = 2131822664;
    public static final int labelResource2106 = 2131822665;
    public static final int labelResource2107 = 2131822666;
    public static final int labelResource2108 = 2131822667;
    public static final int labelResource2109 = 2131822668;
    /**
     * The suffix skips from 2109 to 2111. labelResource2109 holds 2131822668 and this field holds
     * 2131822669.
     */
    public static final int labelResource2111 = 2131822669;
    public static final int labelResource2112 = 2131822670;
    public static final int labelResource2113 = 2131822671;
    public static final int labelResource2114 = 2131822672;
    public static final int labelResource2115 = 2131822673;
    public static final int labelResource2116 = 2131822674;
    public static final int labelResource2117 = 2131822675;
    public static final int labelResource2118 = 2131822676;
    /**
     * The suffix jumps by four, from 2118 to 2122, while the value goes from 2131822676 to
     * 2131822677. The size of a suffix gap never widens the gap between values.
     */
    public static final int labelResource2122 = 2131822677;
    public static final int labelResource2123 = 2131822678;
    public static final int labelResource2124 = 2131822679;
    public static final int labelResource2125 = 2131822680;
    public static final int labelResource2126 = 2131822681;
    public static final int labelResource2127 = 2131822682;
    public static final int labelResource2128 = 2131822683;
    public static final int labelResource2129 = 2131822684;
    public static final int labelResource2130 = 2131822685;
    public static final int labelResource2131 = 2131822686;
    public static final int labelResource2132 = 2131822687;
    public static final int labelResource2133 = 2131822688;
    public static final int labelResource2134 = 2131822689;
    public static final int labelResource2135 = 2131822690;
    public static final int labelResource2136 = 2131822691;
    public static final int labelResource2137 = 2131822692;
    public static final int labelResource2138 = 2131822693;
    public static final int labelResource2139 = 2131822694;
    public static final int labelResource2140 = 2131822695;
    public static final int labelResource2141 = 2131822696;
    public static final int labelResource2142 = 2131822697;
    public static final int labelResource2143 = 2131822698;
    public static final int labelResource2144 = 2131822699;
    public static final int labelResource2145 = 2131822700;
    public static final int labelResource2146 = 2131822701;
    public static final int labelResource2147 = 2131822702;
    public static final int labelResource2148 = 2131822703;
    public static final int labelResource2149 = 2131822704;
    public static final int labelResource2150 = 2131822705;
    public static final int labelResource2151 = 2131822706;
    public static final int labelResource2152 = 2131822707;
    public static final int labelResource2153 = 2131822708;
    public static final int labelResource2154 = 2131822709;
    public static final int labelResource2155 = 2131822710;
    public static final int labelResource2156 = 2131822711;
    public static final int labelResource2157 = 2131822712;
    public static final int labelResource2158 = 2131822713;
    public static final int labelResource2159 = 2131822714;
    public static final int labelResource2160 = 2131822715;
    public static final int labelResource2161 = 2131822716;
    /**
     * The largest suffix jump in the table, from 2161 to 2201, spans forty in the name but only
     * one in value: 2131822716 to 2131822717. Value minus suffix drops accordingly, from
     * 2131820555 on the previous field to 2131820516 here.
     */
    public static final int labelResource2201 = 2131822717;
    public static final int labelResource2202 = 2131822718;
    public static final int labelResource2203 = 2131822719;
    public static final int labelResource2204 = 2131822720;
    public static final int labelResource2205 = 2131822721;
    public static final int labelResource2206 = 2131822722;
    public static final int labelResource2207 = 2131822723;
    public static final int labelResource2208 = 2131822724;
    public static final int labelResource2209 = 2131822725;
    public static final int labelResource2210 = 2131822726;
    public static final int labelResource2211 = 2131822727;
    public static final int labelResource2212 = 2131822728;
    public static final int labelResource2213 = 2131822729;
    public static final int labelResource2214 = 2131822730;
    public static final int labelResource2215 = 2131822731;
    public static final int labelResource2216 = 2131822732;
    public static final int labelResource2217 = 2131822733;
    public static final int labelResource2218 = 2131822734;
    public static final int labelResource2219 = 2131822735;
    public static final int labelResource2220 = 2131822736;
    public static final int labelResource2221 = 2131822737;
    public static final int labelResource2222 = 2131822738;
    /**
     * The suffix skips 2223. labelResource2222 holds 2131822738 and this field holds 2131822739.
     */
    public static final int labelResource2224 = 2131822739;
    public static final int labelResource2225 = 2131822740;
    public static final int labelResource2226 = 2131822741;
    public static final int labelResource2227 = 2131822742;
    public static final int labelResource2228 = 2131822743;
    public static final int labelResource2229 = 2131822744;
    public static final int labelResource2230 = 2131822745;
    public static final int labelResource2231 = 2131822746;
    public static final int labelResource2232 = 2131822747;
    public static final int labelResource2233 = 2131822748;
    public static final int labelResource2234 = 2131822749;
    public static final int labelResource2235 = 2131822750;
    public static final int labelResource2236 = 2131822751;
    public static final int labelResource2237 = 2131822752;
    public static final int labelResource2238 = 2131822753;
    public static final int labelResource2239 = 2131822754;
    public static final int labelResource2240 = 2131822755;
    public static final int labelResource2241 = 2131822756;
    public static final int labelResource2242 = 2131822757;
    public static final int labelResource2243 = 2131822758;
    public static final int labelResource2244 = 2131822759;
    public static final int labelResource2245 = 2131822760;
    public static final int labelResource2246 = 2131822761;
    /**
     * The suffix moves from 2246 to 2248 while the value moves from 2131822761 to 2131822762. In
     * any check that walks the table, adjacent declarations always differ by exactly one.
     */
    public static final int labelResource2248 = 2131822762;
    public static final int labelResource2249 = 2131822763;
    public static final int labelResource2250 = 2131822764;
    public static final int labelResource2251 = 2131822765;
    public static final int labelResource2252 = 2131822766;
    public static final int labelResource2253 = 2131822767;
    public static final int labelResource2254 = 2131822768;
    public static final int labelResource2255 = 2131822769;
    public static final int labelResource2256 = 2131822770;
    public static final int labelResource2257 = 2131822771;
    public static final int labelResource2258 = 2131822772;
    public static final int labelResource2259 = 2131822773;
    public static final int labelResource2260 = 2131822774;
    public static final int labelResource2261 = 2131822775;
    public static final int labelResource2262 = 2131822776;
    public static final int labelResource2263 = 2131822777;
    public static final int labelResource2264 = 2131822778;
    public static final int labelResource2265 = 2131822779;
    public static final int labelResource2266 = 2131822780;
    public static final int labelResource2267 = 2131822781;
    public static final int labelResource2268 = 2131822782;
    public static final int labelResource2269 = 2131822783;
    public static final int labelResource2270 = 2131822784;
    public static final int labelResource2271 = 2131822785;
    public static final int labelResource2272 = 2131822786;
    public static final int labelResource2273 = 2131822787;
    public static final int labelResource2274 = 2131822788;
    public static final int labelResource2275 = 2131822789;
    public static final int labelResource2276 = 2131822790;
    public static final int labelResource2277 = 2131822791;
    public static final int labelResource2278 = 2131822792;
    public static final int labelResource2279 = 2131822793;
    public static final int labelResource2280 = 2131822794;
    /**
     * The suffix moves from 2280 to 2282, with values 2131822794 and 2131822795.
     */
    public static final int labelResource2282 = 2131822795;
    public static final int labelResource2283 = 2131822796;
    public static final int labelResource2284 = 2131822797;
    public static final int labelResource2285 = 2131822798;
    public static final int labelResource2286 = 2131822799;
    public static final int labelResource2287 = 2131822800;
    public static final int labelResource2288 = 2131822801;
    public static final int labelResource2289 = 2131822802;
    public static final int labelResource2290 = 2131822803;
    /**
     * The suffix moves from 2290 to 2293, a gap of three, and the value still advances only from
     * 2131822803 to 2131822804.
     */
    public static final int labelResource2293 = 2131822804;
    public static final int labelResource2294 = 2131822805;
    public static final int labelResource2295 = 2131822806;
    public static final int labelResource2296 = 2131822807;
    public static final int labelResource2297 = 2131822808;
    public static final int labelResource2298 = 2131822809;
    public static final int labelResource2299 = 2131822810;
    public static final int labelResource2300 = 2131822811;
    public static final int labelResource2301 = 2131822812;
    public static final int labelResource2302 = 2131822813;
    public static final int labelResource2303 = 2131822814;
    public static final int labelResource2304 = 2131822815;
    public static final int labelResource2305 = 2131822816;
    public static final int labelResource2306 = 2131822817;
    public static final int labelResource2307 = 2131822818;
    public static final int labelResource2308 = 2131822819;
    public static final int labelResource2309 = 2131822820;
    public static final int labelResource2310 = 2131822821;
    public static final int labelResource2311 = 2131822822;
    public static final int labelResource2312 = 2131822823;
    public static final int labelResource2313 = 2131822824;
    public static final int labelResource2314 = 2131822825;
    public static final int labelResource2315 = 2131822826;
    public static final int labelResource2316 = 2131822827;
    public static final int labelResource2317 = 2131822828;
    public static final int labelResource2318 = 2131822829;
    public static final int labelResource2319 = 2131822830;
    public static final int labelResource2320 = 2131822831;
    public static final int labelResource2321 = 2131822832;
    public static final int labelResource2322 = 2131822833;
    public static final int labelResource2323 = 2131822834;
    public static final int labelResource2324 = 2131822835;
    public static final int labelResource2325 = 2131822836;
    /**
     * The suffix moves from 2325 to 2327 while the value moves from 2131822836 to 2131822837.
     */
    public static final int labelResource2327 = 2131822837;
    public static final int labelResource2328 = 2131822838;
    public static final int labelResource2329 = 2131822839;
    public static final int labelResource2330 = 2131822840;
    public static final int labelResource2331 = 2131822841;
    public static final int labelResource2332 = 2131822842;
    public static final int labelResource2333 = 2131822843;
    public static final int labelResource2334 = 2131822844;
    public static final int labelResource2335 = 2131822845;
    public static final int labelResource2336 = 2131822846;
    public static final int labelResource2337 = 2131822847;
    public static final int labelResource2338 = 2131822848;
    public static final int labelResource2339 = 2131822849;
    public static final int labelResource2340 = 2131822850;
    public static final int labelResource2341 = 2131822851;
    public static final int labelResource2342 = 2131822852;
    public static final int labelResource2343 = 2131822853;
    public static final int labelResource2344 = 2131822854;
    public static final int labelResource2345 = 2131822855;
    public static final int labelResource2346 = 2131822856;
    public static final int labelResource2347 = 2131822857;
    public static final int labelResource2348 = 2131822858;
    /**
     * The suffix jumps from 2348 to 2352, and the value goes from 2131822858 to 2131822859.
     */
    public static final int labelResource2352 = 2131822859;
    public static final int labelResource2353 = 2131822860;
    public static final int labelResource2354 = 2131822861;
    public static final int labelResource2355 = 2131822862;
    public static final int labelResource2356 = 2131822863;
    public static final int labelResource2357 = 2131822864;
    public static final int labelResource2358 = 2131822865;
    public static final int labelResource2359 = 2131822866;
    /**
     * The suffix jumps from 2359 to 2362, and the value goes from 2131822866 to 2131822867.
     */
    public static final int labelResource2362 = 2131822867;
    public static final int labelResource2363 = 2131822868;
    public static final int labelResource2364 = 2131822869;
    public static final int labelResource2365 = 2131822870;
    public static final int labelResource2366 = 2131822871;
    public static final int labelResource2367 = 2131822872;
    public static final int labelResource2368 = 2131822873;
    public static final int labelResource2369 = 2131822874;
    public static final int labelResource2370 = 2131822875;
    public static final int labelResource2371 = 2131822876;
    public static final int labelResource2372 = 2131822877;

    /**
     * This field sits between blank lines but continues the sequence like any other:
     * labelResource2372 is 2131822877, this is 2131822878, and labelResource2374 is 2131822879.
     */
    public static final int labelResource2373 = 2131822878;

    public static final int labelResource2374 = 2131822879;
    public static final int labelResource2375 = 2131822880;
    public static final int labelResource2376 = 2131822881;
    public static final int labelResource2377 = 2131822882;
    public static final int labelResource2378 = 2131822883;
    public static final int labelResource2379 = 2131822884;
    public static final int labelResource2380 = 2131822885;
    public static final int labelResource2381 = 2131822886;
    public static final int labelResource2382 = 2131822887;
    public static final int labelResource2383 = 2131822888;
    public static final int labelResource2384 = 2131822889;
    public static final int labelResource2385 = 2131822890;
    public static final int labelResource2386 = 2131822891;
    public static final int labelResource2387 = 2131822892;
    public static final int labelResource2388 = 2131822893;
    public static final int labelResource2389 = 2131822894;
    public static final int labelResource2390 = 2131822895;
    public static final int labelResource2391 = 2131822896;
    public static final int labelResource2392 = 2131822897;
    public static final int labelResource2393 = 2131822898;
    public static final int labelResource2394 = 2131822899;
    public static final int labelResource2395 = 2131822900;
    public static final int labelResource2396 = 2131822901;
    public static final int labelResource2397 = 2131822902;
    public static final int labelResource2398 = 2131822903;
    public static final int labelResource2399 = 2131822904;

    /**
     * The four-digit suffixes roll from 2399 to 2400 across the blank line, and the value steps
     * from 2131822904 to 2131822905. The fixed-width suffixes mean numeric and character ordering
     * agree throughout this stretch.
     */
    public static final int labelResource2400 = 2131822905;
    public static final int labelResource2401 = 2131822906;
    public static final int labelResource2402 = 2131822907;
    public static final int labelResource2403 = 2131822908;
    public static final int labelResource2404 = 2131822909;
    public static final int labelResource2405 = 2131822910;
    public static final int labelResource2406 = 2131822911;
    public static final int labelResource2407 = 2131822912;
    public static final int labelResource2408 = 2131822913;

    /**
     * Blank lines on both sides again leave numbering untouched: 2131822913, then 2131822914 here,
     * then 2131822915.
     */
    public static final int labelResource2409 = 2131822914;

    public static final int labelResource2410 = 2131822915;
    public static final int labelResource2411 = 2131822916;
    public static final int labelResource2412 = 2131822917;
    public static final int labelResource2413 = 2131822918;
    public static final int labelResource2414 = 2131822919;
    public static final int labelResource2415 = 2131822920;
    public static final int labelResource2416 = 2131822921;
    public static final int labelResource2417 = 2131822922;
    public static final int labelResource2418 = 2131822923;
    public static final int labelResource2419 = 2131822924;
    public static final int labelResource2420 = 2131822925;
    public static final int labelResource2421 = 2131822926;
    public static final int labelResource2422 = 2131822927;
    public static final int labelResource2423 = 2131822928;
    public static final int labelResource2424 = 2131822929;
    public static final int labelResource2425 = 2131822930;
    public static final int labelResource2426 = 2131822931;
    public static final int labelResource2427 = 2131822932;
    public static final int labelResource2428 = 2131822933;
    public static final int labelResource2429 = 2131822934;
    public static final int labelResource2430 = 2131822935;
    public static final int labelResource2431 = 2131822936;
    public static final int labelResource2432 = 2131822937;
    public static final int labelResource2433 = 2131822938;
    public static final int labelResource2434 = 2131822939;
    public static final int labelResource2435 = 2131822940;
    public static final int labelResource2436 = 2131822941;
    public static final int labelResource2437 = 2131822942;
    public static final int labelResource2438 = 2131822943;
    public static final int labelResource2439 = 2131822944;
    public static final int labelResource2440 = 2131822945;
    public static final int labelResource2441 = 2131822946;
    public static final int labelResource2442 = 2131822947;
    public static final int labelResource2443 = 2131822948;
    public static final int labelResource2444 = 2131822949;
    public static final int labelResource2445 = 2131822950;
    public static final int labelResource2446 = 2131822951;
    public static final int labelResource2447 = 2131822952;
    public static final int labelResource2448 = 2131822953;
    public static final int labelResource2449 = 2131822954;
    public static final int labelResource2450 = 2131822955;
    public static final int labelResource2451 = 2131822956;
    public static final int labelResource2452 = 2131822957;
    public static final int labelResource2453 = 2131822958;
    public static final int labelResource2454 = 2131822959;
    /**
     * The suffix skips 2455. labelResource2454 holds 2131822959 and this field holds 2131822960.
     */
    public static final int labelResource2456 = 2131822960;
    public static final int labelResource2457 = 2131822961;
    public static final int labelResource2458 = 2131822962;
    public static final int labelResource2459 = 2131822963;
    public static final int labelResource2460 = 2131822964;
    public static final int labelResource2461 = 2131822965;
    /**
     * The suffix moves from 2461 to 2463 while the value moves from 2131822965 to 2131822966.
     */
    public static final int labelResource2463 = 2131822966;
    public static final int labelResource2464 = 2131822967;
    public static final int labelResource2465 = 2131822968;
    public static final int labelResource2466 = 2131822969;
    public static final int labelResource2467 = 2131822970;
    public static final int labelResource2468 = 2131822971;
    public static final int labelResource2469 = 2131822972;
    public static final int labelResource2470 = 2131822973;
    public static final int labelResource2471 = 2131822974;
    /**
     * The suffix moves from 2471 to 2473 while the value moves from 2131822974 to 2131822975.
     */
    public static final int labelResource2473 = 2131822975;
    public static final int labelResource2474 = 2131822976;
    public static final int labelResource2475 = 2131822977;
    public static final int labelResource2476 = 2131822978;
    public static final int labelResource2477 = 2131822979;
    public static final int labelResource2478 = 2131822980;
    public static final int labelResource2479 = 2131822981;
    /**
     * The underscore suffix is legal in an identifier and changes nothing about the value,
     * 2131822982. Under character comparison, labelResource2480_1 sorts before labelResource2481
     * because the fifth suffix character, 0, is less than 1, so its position matches the ordering
     * rule used everywhere else.
     */
    public static final int labelResource2480_1 = 2131822982;
    public static final int labelResource2481 = 2131822983;
    public static final int labelResource2482 = 2131822984;
    public static final int labelResource2483 = 2131822985;
    /**
     * The suffix moves from 2483 to 2485 while the value moves from 2131822985 to 2131822986.
     */
    public static final int labelResource2485 = 2131822986;
    public static final int labelResource2486 = 2131822987;
    public static final int labelResource2487 = 2131822988;
    public static final int labelResource2488 = 2131822989;
    public static final int labelResource2489 = 2131822990;
    public static final int labelResource2490 = 2131822991;
    public static final int labelResource2491 = 2131822992;
    public static final int labelResource2492 = 2131822993;
    public static final int labelResource2493 = 2131822994;
    public static final int labelResource2494 = 2131822995;
    public static final int labelResource2495 = 2131822996;
    public static final int labelResource2496 = 2131822997;
    public static final int labelResource2497 = 2131822998;
    public static final int labelResource2498 = 2131822999;
    public static final int labelResource2499 = 2131823000;
    /**
     * The value crosses 2131823000 here with no change in pattern. labelResource2499 holds
     * 2131823000 and this field holds 2131823001.
     */
    public static final int labelResource2500 = 2131823001;
    public static final int labelResource2501 = 2131823002;
    public static final int labelResource2502 = 2131823003;
    public static final int labelResource2503 = 2131823004;
    public static final int labelResource2504 = 2131823005;
    public static final int labelResource2505 = 2131823006;
    public static final int labelResource2506 = 2131823007;
    public static final int labelResource2507 = 2131823008;
    public static final int labelResource2508 = 2131823009;
    public static final int labelResource2509 = 2131823010;
    public static final int labelResource2510 = 2131823011;
    public static final int labelResource2511 = 2131823012;
    public static final int labelResource2512 = 2131823013;
    public static final int labelResource2513 = 2131823014;
    public static final int labelResource2514 = 2131823015;
    public static final int labelResource2515 = 2131823016;
    public static final int labelResource2516 = 2131823017;
    public static final int labelResource2517 = 2131823018;
    public static final int labelResource2518 = 2131823019;
    public static final int labelResource2519 = 2131823020;
    public static final int labelResource2520 = 2131823021;
    public static final int labelResource2521 = 2131823022;
    public static final int labelResource2522 = 2131823023;
    public static final int labelResource2523 = 2131823024;
    public static final int labelResource2524 = 2131823025;
    public static final int labelResource2525 = 2131823026;
    public static final int labelResource2526 = 2131823027;
    public static final int labelResource2527 = 2131823028;
    public static final int labelResource2528 = 2131823029;

    /**
     * The suffix skips 2529 across the blank line, and the value goes from 2131823029 to
     * 2131823030.
     */
    public static final int labelResource2530 = 2131823030;
    public static final int labelResource2531 = 2131823031;
    public static final int labelResource2532 = 2131823032;
    public static final int labelResource2533 = 2131823033;
    public static final int labelResource2534 = 2131823034;
    /**
     * The suffix moves from 2534 to 2536, and the next field jumps further to 2542. The three
     * values 2131823034, 2131823035 and 2131823036 stay consecutive regardless.
     */
    public static final int labelResource2536 = 2131823035;
    public static final int labelResource2542 = 2131823036;

    public static final int labelResource2543 = 2131823037;
    public static final int labelResource2544 = 2131823038;
    public static final int labelResource2545 = 2131823039;
    public static final int labelResource2546 = 2131823040;
    public static final int labelResource2547 = 2131823041;
    public static final int labelResource2548 = 2131823042;
    public static final int labelResource2549 = 2131823043;
    public static final int labelResource2550 = 2131823044;
    public static final int labelResource2551 = 2131823045;
    public static final int labelResource2552 = 2131823046;
    public static final int labelResource2553 = 2131823047;
    public static final int labelResource2554 = 2131823048;
    public static final int labelResource2555 = 2131823049;
    public static final int labelResource2556 = 2131823050;
    /**
     * The suffix skips 2557. labelResource2556 holds 2131823050 and this field holds 2131823051.
     */
    public static final int labelResource2558 = 2131823051;
    public static final int labelResource2559 = 2131823052;
    public static final int labelResource2560 = 2131823053;
    public static final int labelResource2561 = 2131823054;
    public static final int labelResource2562 = 2131823055;
    public static final int labelResource2563 = 2131823056;
    public static final int labelResource2564 = 2131823057;
    public static final int labelResource2565 = 2131823058;
    public static final int labelResource2566 = 2131823059;
    public static final int labelResource2567 = 2131823060;
    /**
     * The highest value, 2131823061, is 503 more than the first, 2131822558, which matches 504
     * distinct fields rising by one. An int tops out at 2147483647, so 15660586 values remain
     * above this one before overflow.
     */
    public static final int labelResource2568 = 2131823061;
}
