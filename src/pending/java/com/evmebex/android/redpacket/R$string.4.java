/*
 * Holds 502 public int constants in a final class with no methods and no state that can change, so
 * no call order matters and callers only read the fields statically. Their values run one apart in
 * declaration order, from 2131822546 up to 2131823047, which makes every value distinct. The
 * fields are sorted by the lexicographic order of their names, not by the number after resString.
 * That number skips many values, so it cannot be used to work out a field's value.
 */
package com.evmebex.android.redpacket;

/**
 * Because every field is static final with a constant initializer, javac treats each one as a
 * compile-time constant and copies its value into any class that reads it. If a value here
 * changes, callers compiled against the old value keep it until they are recompiled. The '$' is
 * legal in a Java identifier. It is also the separator javac puts in the binary name of a nested
 * class, so a nested class string inside a class R of this package would get the same class-file
 * name.
 */
public final class R$string {
    /**
     * This is the lowest value in the table, so it is the base for all offsets below. A field's
     * value equals 2131822546 plus its index in declaration order. For example, the fourth field,
     * resString2000, is 2131822546 + 3 = 2131822549. Moving a field or adding one in the middle
     * therefore shifts every value after it by one.
     */
    public static final int resString1996=2131822546;
    public static final int resString1997=2131822547;
    public static final int resString1998=2131822548;
    /**
     * No resString1999 exists, but the value still rises by exactly one from resString1998. Gaps
     * in the name suffix never become gaps in the values anywhere in this table.
     */
    public static final int resString2000=2131822549;
    /**
     * These longer names sort between resString2000 and resString2001 because they are compared as
     * strings: "2000" is a prefix of "2000001", and "2000001" is less than "2001" at the fourth
     * digit. That is why they sit here and not after resString2553.
     */
    public static final int resString2000001=2131822550;
    public static final int resString2000002=2131822551;
    public static final int resString2000003=2131822552;
    /**
     * The suffix jumps from 2000003 to 2000125, yet the value is 2131822553, only one more than
     * resString2000003. This confirms that values follow position, not the number in the name.
     */
    public static final int resString2000125=2131822553;
    public static final int resString2000126=2131822554;
    public static final int resString2000127=2131822555;
    public static final int resString2000128=2131822556;
    public static final int resString2000129=2131822557;
    public static final int resString2000130=2131822558;
    public static final int resString2000131=2131822559;
    public static final int resString2000132=2131822560;
    public static final int resString2000133=2131822561;
    public static final int resString2000134=2131822562;
    public static final int resString2000135=2131822563;
    public static final int resString2000136=2131822564;
    public static final int resString2000137=2131822565;
    /**
     * resString2000 is 2131822549 and resString2001 is 2131822566, a difference of 17, not 1. The
     * 16 seven-digit names declared between them each take one value: 2131822549 + 16 + 1 =
     * 2131822566.
     */
    public static final int resString2001=2131822566;
    /**
     * resString2002 is absent, so resString2001 and resString2003 are neighbours and their values
     * differ by one (2131822566 and 2131822567).
     */
    public static final int resString2003=2131822567;
    public static final int resString2004=2131822568;
    public static final int resString2005=2131822569;
    public static final int resString2006=2131822570;
    public static final int resString2007=2131822571;
    public static final int resString2008=2131822572;
    public static final int resString2009=2131822573;
    public static final int resString2010=2131822574;
    public static final int resString2011=2131822575;
    public static final int resString2012=2131822576;
    public static final int resString2013=2131822577;
    public static final int resString2014=2131822578;
    public static final int resString2015=2131822579;
    public static final int resString2016=2131822580;
    public static final int resString2017=2131822581;
    public static final int resString2018=2131822582;
    public static final int resString2019=2131822583;
    public static final int resString2020=2131822584;
    public static final int resString2021=2131822585;
    public static final int resString2022=2131822586;
    public static final int resString2023=2131822587;
    public static final int resString2024=2131822588;
    public static final int resString2025=2131822589;
    /**
     * resString2026 is absent. The value here is offset 44 from the base, because this is the 45th
     * field: 2131822546 + 44 = 2131822590.
     */
    public static final int resString2027=2131822590;
    public static final int resString2028=2131822591;
    public static final int resString2029=2131822592;
    public static final int resString2030=2131822593;
    public static final int resString2031=2131822594;
    public static final int resString2032=2131822595;
    public static final int resString2033=2131822596;
    public static final int resString2034=2131822597;
    public static final int resString2035=2131822598;
    public static final int resString2036=2131822599;
    public static final int resString2037=2131822600;
    public static final int resString2038=2131822601;
    public static final int resString2039=2131822602;
    /**
     * resString2040 is absent. resString2039 holds 2131822602, and this field takes the next
     * value, 2131822603, at offset 57 from the base.
     */
    public static final int resString2041=2131822603;
    public static final int resString2042=2131822604;
    public static final int resString2043=2131822605;
    public static final int resString2044=2131822606;
    public static final int resString2045=2131822607;
    public static final int resString2046=2131822608;
    public static final int resString2047=2131822609;
    /**
     * resString2048 is absent. The value is 2131822610, one above resString2047, at offset 64 from
     * the base.
     */
    public static final int resString2049=2131822610;
    public static final int resString2050=2131822611;
    public static final int resString2051=2131822612;
    /**
     * resString2052 and resString2054 are both absent, so resString2053 (2131822613) and
     * resString2055 (2131822614) end up adjacent in value even though their suffixes differ by
     * two.
     */
    public static final int resString2053=2131822613;
    public static final int resString2055=2131822614;
    public static final int resString2056=2131822615;
    public static final int resString2057=2131822616;
    public static final int resString2058=2131822617;
    public static final int resString2059=2131822618;
    public static final int resString2060=2131822619;
    public static final int resString2061=2131822620;
    public static final int resString2062=2131822621;
    public static final int resString2063=2131822622;
    public static final int resString2064=2131822623;
    public static final int resString2065=2131822624;
    public static final int resString2066=2131822625;
    public static final int resString2067=2131822626;
    public static final int resString2068=2131822627;
    public static final int resString2069=2131822628;
    public static final int resString2070=2131822629;
    public static final int resString2071=2131822630;
    public static final int resString2072=2131822631;
    public static final int resString2073=2131822632;
    public static final int resString2074=2131822633;
    public static final int resString2075=2131822634;
    public static final int resString2076=2131822635;
    public static final int resString2077=2131822636;
    public static final int resString2078=2131822637;
    public static final int resString2079=2131822638;
    public static final int resString2080=2131822639;
    public static final int resString2081=2131822640;
    public static final int resString2082=2131822641;
    public static final int resString2083=2131822642;
    public static final int resString2084=2131822643;
    public static final int resString2085=2131822644;
    public static final int resString2086=2131822645;
    public static final int resString2087=2131822646;
    public static final int resString2088=2131822647;
    public static final int resString2089=2131822648;
    public static final int resString2090=2131822649;
    public static final int resString2091=2131822650;
    public static final int resString2092=2131822651;
    public static final int resString2093=2131822652;
    public static final int resString2094=2131822653;
    public static final int resString2095=2131822654;
    public static final int resString2096=2131822655;
    public static final int resString2097=2131822656;
    public static final int resString2098=2131822657;
    public static final int resString2099=2131822658;
    public static final int resString2100=2131822659;
    public static final int resString2101=2131822660;
    public static final int resString2102=2131822661;
    public static final int resString2103=2131822662;
    public static final int resString2104=2131822663;
    public static final int resString2105=2131822664;
    public static final int resString2106=2131822665;
    public static final int resString2107=2131822666;
    public static final int resString2108=2131822667;
    public static final int resString2109=2131822668;
    /**
     * resString2110 is absent. This field's value, 2131822669, is offset 123 from the base, one
     * above resString2109.
     */
    public static final int resString2111=2131822669;
    public static final int resString2112=2131822670;
    public static final int resString2113=2131822671;
    public static final int resString2114=2131822672;
    public static final int resString2115=2131822673;
    public static final int resString2116=2131822674;
    public static final int resString2117=2131822675;
    public static final int resString2118=2131822676;
    /**
     * Three suffixes, 2119 to 2121, are absent. resString2118 holds 2131822676 and resString2122
     * holds 2131822677, still one apart.
     */
    public static final int resString2122=2131822677;
    public static final int resString2123=2131822678;
    public static final int resString2124=2131822679;
    public static final int resString2125=2131822680;
    public static final int resString2126=2131822681;
    public static final int resString2127=2131822682;
    public static final int resString2128=2131822683;
    public static final int resString2129=2131822684;
    public static final int resString2130=2131822685;
    public static final int resString2131=2131822686;
    public static final int resString2132=2131822687;
    public static final int resString2133=2131822688;
    public static final int resString2134=2131822689;
    public static final int resString2135=2131822690;
    public static final int resString2136=2131822691;
    public static final int resString2137=2131822692;
    public static final int resString2138=2131822693;
    public static final int resString2139=2131822694;
    public static final int resString2140=2131822695;
    public static final int resString2141=2131822696;
    public static final int resString2142=2131822697;
    public static final int resString2143=2131822698;
    public static final int resString2144=2131822699;
    public static final int resString2145=2131822700;
    public static final int resString2146=2131822701;
    public static final int resString2147=2131822702;
    public static final int resString2148=2131822703;
    public static final int resString2149=2131822704;
    public static final int resString2150=2131822705;
    public static final int resString2151=2131822706;
    public static final int resString2152=2131822707;
    public static final int resString2153=2131822708;
    public static final int resString2154=2131822709;
    public static final int resString2155=2131822710;
    public static final int resString2156=2131822711;
    public static final int resString2157=2131822712;
    public static final int resString2158=2131822713;
    public static final int resString2159=2131822714;
    public static final int resString2160=2131822715;
    public static final int resString2161=2131822716;
    /**
     * The widest suffix gap in the table: the 39 names from resString2162 to resString2200 are
     * absent. resString2161 is 2131822716 and this field is 2131822717, so no values are reserved
     * for the skipped names.
     */
    public static final int resString2201=2131822717;
    public static final int resString2202=2131822718;
    public static final int resString2203=2131822719;
    public static final int resString2204=2131822720;
    public static final int resString2205=2131822721;
    public static final int resString2206=2131822722;
    public static final int resString2207=2131822723;
    public static final int resString2208=2131822724;
    public static final int resString2209=2131822725;
    public static final int resString2210=2131822726;
    public static final int resString2211=2131822727;
    public static final int resString2212=2131822728;
    public static final int resString2213=2131822729;
    public static final int resString2214=2131822730;
    public static final int resString2215=2131822731;
    public static final int resString2216=2131822732;
    public static final int resString2217=2131822733;
    public static final int resString2218=2131822734;
    public static final int resString2219=2131822735;
    public static final int resString2220=2131822736;
    public static final int resString2221=2131822737;
    public static final int resString2222=2131822738;
    /**
     * resString2223 is absent. The value is 2131822739, offset 193 from the base, one past
     * resString2222 at 2131822738.
     */
    public static final int resString2224=2131822739;
    public static final int resString2225=2131822740;
    public static final int resString2226=2131822741;
    public static final int resString2227=2131822742;
    public static final int resString2228=2131822743;
    public static final int resString2229=2131822744;
    public static final int resString2230=2131822745;
    public static final int resString2231=2131822746;
    public static final int resString2232=2131822747;
    public static final int resString2233=2131822748;
    public static final int resString2234=2131822749;
    public static final int resString2235=2131822750;
    public static final int resString2236=2131822751;
    public static final int resString2237=2131822752;
    public static final int resString2238=2131822753;
    public static final int resString2239=2131822754;
    public static final int resString2240=2131822755;
    public static final int resString2241=2131822756;
    public static final int resString2242=2131822757;
    public static final int resString2243=2131822758;
    public static final int resString2244=2131822759;
    public static final int resString2245=2131822760;
    public static final int resString2246=2131822761;
    /**
     * resString2247 is absent. resString2246 holds 2131822761 and this field holds 2131822762.
     */
    public static final int resString2248=2131822762;
    public static final int resString2249=2131822763;
    public static final int resString2250=2131822764;
    public static final int resString2251=2131822765;
    public static final int resString2252=2131822766;
    public static final int resString2253=2131822767;
    public static final int resString2254=2131822768;
    public static final int resString2255=2131822769;
    public static final int resString2256=2131822770;
    public static final int resString2257=2131822771;
    public static final int resString2258=2131822772;
    public static final int resString2259=2131822773;
    public static final int resString2260=2131822774;
    public static final int resString2261=2131822775;
    public static final int resString2262=2131822776;
    public static final int resString2263=2131822777;
    public static final int resString2264=2131822778;
    public static final int resString2265=2131822779;
    public static final int resString2266=2131822780;
    public static final int resString2267=2131822781;
    public static final int resString2268=2131822782;
    public static final int resString2269=2131822783;
    public static final int resString2270=2131822784;
    public static final int resString2271=2131822785;
    public static final int resString2272=2131822786;
    public static final int resString2273=2131822787;
    public static final int resString2274=2131822788;
    public static final int resString2275=2131822789;
    public static final int resString2276=2131822790;
    public static final int resString2277=2131822791;
    public static final int resString2278=2131822792;
    public static final int resString2279=2131822793;
    public static final int resString2280=2131822794;
    /**
     * resString2281 is absent. The value 2131822795 is offset 249 from the base.
     */
    public static final int resString2282=2131822795;
    public static final int resString2283=2131822796;
    public static final int resString2284=2131822797;
    public static final int resString2285=2131822798;
    public static final int resString2286=2131822799;
    public static final int resString2287=2131822800;
    public static final int resString2288=2131822801;
    public static final int resString2289=2131822802;
    public static final int resString2290=2131822803;
    /**
     * resString2291 and resString2292 are absent. resString2290 is 2131822803 and resString2293 is
     * 2131822804.
     */
    public static final int resString2293=2131822804;
    public static final int resString2294=2131822805;
    public static final int resString2295=2131822806;
    public static final int resString2296=2131822807;
    public static final int resString2297=2131822808;
    public static final int resString2298=2131822809;
    public static final int resString2299=2131822810;
    public static final int resString2300=2131822811;
    public static final int resString2301=2131822812;
    public static final int resString2302=2131822813;
    public static final int resString2303=2131822814;
    public static final int resString2304=2131822815;
    public static final int resString2305=2131822816;
    public static final int resString2306=2131822817;
    public static final int resString2307=2131822818;
    public static final int resString2308=2131822819;
    public static final int resString2309=2131822820;
    public static final int resString2310=2131822821;
    public static final int resString2311=2131822822;
    public static final int resString2312=2131822823;
    public static final int resString2313=2131822824;
    public static final int resString2314=2131822825;
    public static final int resString2315=2131822826;
    public static final int resString2316=2131822827;
    public static final int resString2317=2131822828;
    public static final int resString2318=2131822829;
    public static final int resString2319=2131822830;
    public static final int resString2320=2131822831;
    public static final int resString2321=2131822832;
    public static final int resString2322=2131822833;
    public static final int resString2323=2131822834;
    public static final int resString2324=2131822835;
    public static final int resString2325=2131822836;
    /**
     * resString2326 is absent. This field is 2131822837, one above resString2325 at 2131822836, at
     * offset 291.
     */
    public static final int resString2327=2131822837;
    public static final int resString2328=2131822838;
    public static final int resString2329=2131822839;
    public static final int resString2330=2131822840;
    public static final int resString2331=2131822841;
    public static final int resString2332=2131822842;
    public static final int resString2333=2131822843;
    public static final int resString2334=2131822844;
    public static final int resString2335=2131822845;
    public static final int resString2336=2131822846;
    public static final int resString2337=2131822847;
    public static final int resString2338=2131822848;
    public static final int resString2339=2131822849;
    public static final int resString2340=2131822850;
    public static final int resString2341=2131822851;
    public static final int resString2342=2131822852;
    public static final int resString2343=2131822853;
    public static final int resString2344=2131822854;
    public static final int resString2345=2131822855;
    public static final int resString2346=2131822856;
    public static final int resString2347=2131822857;
    public static final int resString2348=2131822858;
    /**
     * resString2349 to resString2351 are absent. The value still steps by one, from 2131822858 to
     * 2131822859.
     */
    public static final int resString2352=2131822859;
    public static final int resString2353=2131822860;
    public static final int resString2354=2131822861;
    public static final int resString2355=2131822862;
    public static final int resString2356=2131822863;
    public static final int resString2357=2131822864;
    public static final int resString2358=2131822865;
    public static final int resString2359=2131822866;
    /**
     * resString2360 and resString2361 are absent. resString2359 holds 2131822866 and this field
     * holds 2131822867, offset 321 from the base.
     */
    public static final int resString2362=2131822867;
    public static final int resString2363=2131822868;
    public static final int resString2364=2131822869;
    public static final int resString2365=2131822870;
    public static final int resString2366=2131822871;
    public static final int resString2367=2131822872;
    public static final int resString2368=2131822873;
    public static final int resString2369=2131822874;
    public static final int resString2370=2131822875;
    public static final int resString2371=2131822876;
    public static final int resString2372=2131822877;
    public static final int resString2373=2131822878;
    public static final int resString2374=2131822879;
    public static final int resString2375=2131822880;
    public static final int resString2376=2131822881;
    public static final int resString2377=2131822882;
    public static final int resString2378=2131822883;
    public static final int resString2379=2131822884;
    public static final int resString2380=2131822885;
    public static final int resString2381=2131822886;
    public static final int resString2382=2131822887;
    public static final int resString2383=2131822888;
    public static final int resString2384=2131822889;
    public static final int resString2385=2131822890;
    public static final int resString2386=2131822891;
    public static final int resString2387=2131822892;
    public static final int resString2388=2131822893;
    public static final int resString2389=2131822894;
    public static final int resString2390=2131822895;
    public static final int resString2391=2131822896;
    public static final int resString2392=2131822897;
    public static final int resString2393=2131822898;
    public static final int resString2394=2131822899;
    public static final int resString2395=2131822900;
    public static final int resString2396=2131822901;
    public static final int resString2397=2131822902;
    public static final int resString2398=2131822903;
    public static final int resString2399=2131822904;
    public static final int resString2400=2131822905;
    public static final int resString2401=2131822906;
    public static final int resString2402=2131822907;
    public static final int resString2403=2131822908;
    public static final int resString2404=2131822909;
    public static final int resString2405=2131822910;
    public static final int resString2406=2131822911;
    public static final int resString2407=2131822912;
    public static final int resString2408=2131822913;
    public static final int resString2409=2131822914;
    public static final int resString2410=2131822915;
    public static final int resString2411=2131822916;
    public static final int resString2412=2131822917;
    public static final int resString2413=2131822918;
    public static final int resString2414=2131822919;
    public static final int resString2415=2131822920;
    public static final int resString2416=2131822921;
    public static final int resString2417=2131822922;
    public static final int resString2418=2131822923;
    public static final int resString2419=2131822924;
    public static final int resString2420=2131822925;
    public static final int resString2421=2131822926;
    public static final int resString2422=2131822927;
    public static final int resString2423=2131822928;
    public static final int resString2424=2131822929;
    public static final int resString2425=2131822930;
    public static final int resString2426=2131822931;
    public static final int resString2427=2131822932;
    public static final int resString2428=2131822933;
    public static final int resString2429=2131822934;
    public static final int resString2430=2131822935;
    public static final int resString2431=2131822936;
    public static final int resString2432=2131822937;
    public static final int resString2433=2131822938;
    public static final int resString2434=2131822939;
    public static final int resString2435=2131822940;
    public static final int resString2436=2131822941;
    public static final int resString2437=2131822942;
    public static final int resString2438=2131822943;
    public static final int resString2439=2131822944;
    public static final int resString2440=2131822945;
    public static final int resString2441=2131822946;
    public static final int resString2442=2131822947;
    public static final int resString2443=2131822948;
    public static final int resString2444=2131822949;
    public static final int resString2445=2131822950;
    public static final int resString2446=2131822951;
    public static final int resString2447=2131822952;
    public static final int resString2448=2131822953;
    public static final int resString2449=2131822954;
    public static final int resString2450=2131822955;
    public static final int resString2451=2131822956;
    public static final int resString2452=2131822957;
    public static final int resString2453=2131822958;
    public static final int resString2454=2131822959;
    /**
     * resString2455 is absent. The value is 2131822960, offset 414 from the base.
     */
    public static final int resString2456=2131822960;
    public static final int resString2457=2131822961;
    public static final int resString2458=2131822962;
    public static final int resString2459=2131822963;
    public static final int resString2460=2131822964;
    public static final int resString2461=2131822965;
    /**
     * resString2462 is absent. resString2461 is 2131822965 and this field is 2131822966.
     */
    public static final int resString2463=2131822966;
    public static final int resString2464=2131822967;
    public static final int resString2465=2131822968;
    public static final int resString2466=2131822969;
    public static final int resString2467=2131822970;
    public static final int resString2468=2131822971;
    public static final int resString2469=2131822972;
    public static final int resString2470=2131822973;
    public static final int resString2471=2131822974;
    /**
     * resString2472 is absent. The value is 2131822975, one above resString2471.
     */
    public static final int resString2473=2131822975;
    public static final int resString2474=2131822976;
    public static final int resString2475=2131822977;
    public static final int resString2476=2131822978;
    public static final int resString2477=2131822979;
    public static final int resString2478=2131822980;
    public static final int resString2479=2131822981;
    /**
     * This is the only name containing an underscore, and no plain resString2480 exists. Under
     * string ordering "2480_1" falls after "2479" and before "2481", so its value, 2131822982,
     * sits between theirs.
     */
    public static final int resString2480_1=2131822982;
    public static final int resString2481=2131822983;
    public static final int resString2482=2131822984;
    public static final int resString2483=2131822985;
    /**
     * resString2484 is absent. resString2483 is 2131822985 and this field is 2131822986, offset
     * 440 from the base.
     */
    public static final int resString2485=2131822986;
    public static final int resString2486=2131822987;
    public static final int resString2487=2131822988;
    public static final int resString2488=2131822989;
    public static final int resString2489=2131822990;
    public static final int resString2490=2131822991;
    public static final int resString2491=2131822992;
    public static final int resString2492=2131822993;
    public static final int resString2493=2131822994;
    public static final int resString2494=2131822995;
    public static final int resString2495=2131822996;
    public static final int resString2496=2131822997;
    public static final int resString2497=2131822998;
    public static final int resString2498=2131822999;
    public static final int resString2499=2131823000;
    public static final int resString2500=2131823001;
    public static final int resString2501=2131823002;
    public static final int resString2502=2131823003;
    public static final int resString2503=2131823004;
    public static final int resString2504=2131823005;
    public static final int resString2505=2131823006;
    public static final int resString2506=2131823007;
    public static final int resString2507=2131823008;
    public static final int resString2508=2131823009;
    public static final int resString2509=2131823010;
    public static final int resString2510=2131823011;
    public static final int resString2511=2131823012;
    public static final int resString2512=2131823013;
    public static final int resString2513=2131823014;
    public static final int resString2514=2131823015;
    public static final int resString2515=2131823016;
    public static final int resString2516=2131823017;
    public static final int resString2517=2131823018;
    public static final int resString2518=2131823019;
    public static final int resString2519=2131823020;
    public static final int resString2520=2131823021;
    public static final int resString2521=2131823022;
    public static final int resString2522=2131823023;
    public static final int resString2523=2131823024;
    public static final int resString2524=2131823025;
    public static final int resString2525=2131823026;
    public static final int resString2526=2131823027;
    public static final int resString2527=2131823028;
    public static final int resString2528=2131823029;
    /**
     * resString2529 is absent. The value is 2131823030, offset 484 from the base.
     */
    public static final int resString2530=2131823030;
    public static final int resString2531=2131823031;
    public static final int resString2532=2131823032;
    public static final int resString2533=2131823033;
    public static final int resString2534=2131823034;
    /**
     * resString2535 is absent. This field is 2131823035, one above resString2534.
     */
    public static final int resString2536=2131823035;
    /**
     * Five suffixes, 2537 to 2541, are absent, yet this field is 2131823036, only one above
     * resString2536.
     */
    public static final int resString2542=2131823036;
    public static final int resString2543=2131823037;
    public static final int resString2544=2131823038;
    public static final int resString2545=2131823039;
    public static final int resString2546=2131823040;
    public static final int resString2547=2131823041;
    public static final int resString2548=2131823042;
    public static final int resString2549=2131823043;
    public static final int resString2550=2131823044;
    public static final int resString2551=2131823045;
    public static final int resString2552=2131823046;
    /**
     * This is the last and highest value: 2131822546 + 501 = 2131823047, the 502nd field. Working
     * from the suffix instead would give 2131822546 + (2553 - 1996) = 2131823103, which is 56 too
     * high. Values stay well below Integer.MAX_VALUE (2147483647), so appending more fields in the
     * same way cannot overflow int. Because all values are distinct, any subset can serve as case
     * labels in one switch without duplicate-label errors.
     */
    public static final int resString2553=2131823047;
}
