/*
 * Holds a flat table of int constants, one per named string entry, with no methods, no mutable
 * state and no required order of calls. The values form one unbroken run from 2131821067 to
 * 2131821575 and follow the order in which the fields are declared. That declaration order is the
 * character-by-character (lexicographic) order of the names, not their numeric order. A caller
 * reads a field by name and gets a compile-time constant back, so the name-to-number mapping fixed
 * here is the only link between this class and the code that uses it.
 */
package com.velrezo;

/**
 * Declared final and holding only static fields, so it cannot be extended and an instance has
 * nothing to offer; the implicit public constructor still exists but yields an empty object. Every
 * field is static final with a constant initializer, which makes each one a compile-time constant.
 * The Java compiler therefore copies the literal value into every class that reads it, and such
 * fields are also legal as switch case labels. Changing a number here leaves callers that are
 * already compiled holding the old value until they are recompiled as well.
 */
public final class R$string {
    /**
     * This is the start of the run, and 2131821067 is the lowest value in the class. Each later
     * field holds exactly one more than the field declared just above it. For example, string0640,
     * nine declarations further down, holds 2131821067 + 9 = 2131821076.
     */
    public static final int string0631 = 2131821067;
    public static final int string0632 = 2131821068;
    public static final int string0633 = 2131821069;
    public static final int string0634 = 2131821070;
    public static final int string0635 = 2131821071;
    public static final int string0636 = 2131821072;
    public static final int string0637 = 2131821073;
    public static final int string0638 = 2131821074;
    public static final int string0639 = 2131821075;
    public static final int string0640 = 2131821076;
    public static final int string0641 = 2131821077;
    public static final int string0642 = 2131821078;
    public static final int string0643 = 2131821079;
    public static final int string0644 = 2131821080;
    public static final int string0645 = 2131821081;
    public static final int string0646 = 2131821082;
    /**
     * The name numbers jump here from 0646 straight to 0649, but the values do not. string0649 is
     * 2131821082 + 1 = 2131821083. A value depends only on the field's position in the declared
     * order, so the digits in a name cannot be used to work out its value.
     */
    public static final int string0649 = 2131821083;
    public static final int string0650 = 2131821084;
    public static final int string0651 = 2131821085;
    /**
     * The names skip from 0651 to 0653 while the value again rises by just one, from 2131821085 to
     * 2131821086.
     */
    public static final int string0653 = 2131821086;
    public static final int string0654 = 2131821087;
    public static final int string0655 = 2131821088;
    public static final int string0656 = 2131821089;
    public static final int string0657 = 2131821090;
    public static final int string0658 = 2131821091;
    public static final int string0659 = 2131821092;
    public static final int string0660 = 2131821093;
    public static final int string0661 = 2131821094;
    public static final int string0662 = 2131821095;
    public static final int string0663 = 2131821096;
    public static final int string0664 = 2131821097;
    public static final int string0665 = 2131821098;
    public static final int string0666 = 2131821099;
    public static final int string0667 = 2131821100;
    public static final int string0668 = 2131821101;
    public static final int string0669 = 2131821102;
    public static final int string0670 = 2131821103;
    public static final int string0671 = 2131821104;
    public static final int string0672 = 2131821105;
    /**
     * This is a wider jump in the names, from 0672 to 0678, yet string0678 still lands on
     * 2131821105 + 1 = 2131821106. Around here, the gap between a name's digits and its offset
     * from 2131821067 keeps growing with every skipped number.
     */
    public static final int string0678 = 2131821106;
    public static final int string0679 = 2131821107;
    public static final int string0682 = 2131821108;
    public static final int string0684 = 2131821109;
    public static final int string0685 = 2131821110;
    /**
     * The names step from 0685 to 0687 and the value from 2131821110 to 2131821111, the same
     * single step as between consecutive names.
     */
    public static final int string0687 = 2131821111;
    public static final int string0688 = 2131821112;
    public static final int string0691 = 2131821113;
    public static final int string0692 = 2131821114;
    public static final int string0694 = 2131821115;
    public static final int string0695 = 2131821116;
    public static final int string0696 = 2131821117;
    public static final int string0697 = 2131821118;
    public static final int string0699 = 2131821119;
    /**
     * The names skip 0700 through 0702 while the value moves only from 2131821119 to 2131821120.
     * Comparing two fields' values therefore shows their order, not how far apart their names are.
     */
    public static final int string0703 = 2131821120;
    public static final int string0705 = 2131821121;
    public static final int string0706 = 2131821122;
    public static final int string0707 = 2131821123;
    public static final int string0708 = 2131821124;
    public static final int string0709 = 2131821125;
    public static final int string0710 = 2131821126;
    public static final int string0711 = 2131821127;
    public static final int string0712 = 2131821128;
    public static final int string0713 = 2131821129;
    public static final int string0714 = 2131821130;
    public static final int string0715 = 2131821131;
    public static final int string0716 = 2131821132;
    public static final int string0717 = 2131821133;
    public static final int string0718 = 2131821134;
    public static final int string0719 = 2131821135;
    public static final int string0720 = 2131821136;
    public static final int string0721 = 2131821137;
    public static final int string0722 = 2131821138;
    public static final int string0723 = 2131821139;
    public static final int string0724 = 2131821140;
    public static final int string0725 = 2131821141;
    public static final int string0726 = 2131821142;
    public static final int string0727 = 2131821143;
    public static final int string0728 = 2131821144;
    public static final int string0729 = 2131821145;
    public static final int string0730 = 2131821146;
    public static final int string0731 = 2131821147;
    public static final int string0732 = 2131821148;
    public static final int string0733 = 2131821149;
    public static final int string0734 = 2131821150;
    public static final int string0735 = 2131821151;
    public static final int string0736 = 2131821152;
    public static final int string0737 = 2131821153;
    public static final int string0738 = 2131821154;
    public static final int string0739 = 2131821155;
    public static final int string0740 = 2131821156;
    public static final int string0741 = 2131821157;
    public static final int string0742 = 2131821158;
    public static final int string0743 = 2131821159;
    public static final int string0744 = 2131821160;
    public static final int string0745 = 2131821161;
    public static final int string0746 = 2131821162;
    public static final int string0747 = 2131821163;
    /**
     * string0748 does not appear between string0747 and string0749, so string0749 takes 2131821163
     * + 1 = 2131821164.
     */
    public static final int string0749 = 2131821164;
    public static final int string0750 = 2131821165;
    public static final int string0751 = 2131821166;
    public static final int string0752 = 2131821167;
    public static final int string0753 = 2131821168;
    public static final int string0754 = 2131821169;
    public static final int string0755 = 2131821170;
    public static final int string0756 = 2131821171;
    public static final int string0757 = 2131821172;
    public static final int string0758 = 2131821173;
    public static final int string0759 = 2131821174;
    public static final int string0760 = 2131821175;
    public static final int string0761 = 2131821176;
    public static final int string0762 = 2131821177;
    public static final int string0763 = 2131821178;
    public static final int string0764 = 2131821179;
    public static final int string0765 = 2131821180;
    public static final int string0766 = 2131821181;
    public static final int string0768 = 2131821182;
    public static final int string0769 = 2131821183;
    public static final int string0770 = 2131821184;
    public static final int string0771 = 2131821185;
    public static final int string0772 = 2131821186;
    /**
     * This is the widest gap among the four-digit names, from 0772 to 0782, and it still costs
     * only one in value: 2131821186 + 1 = 2131821187.
     */
    public static final int string0782 = 2131821187;
    public static final int string0783 = 2131821188;
    public static final int string0785 = 2131821189;
    public static final int string0786 = 2131821190;
    public static final int string0787 = 2131821191;
    public static final int string0788 = 2131821192;
    public static final int string0790 = 2131821193;
    public static final int string0791 = 2131821194;
    public static final int string0792 = 2131821195;
    public static final int string0793 = 2131821196;
    public static final int string0794 = 2131821197;
    public static final int string0795 = 2131821198;
    public static final int string0796 = 2131821199;
    public static final int string0797 = 2131821200;
    public static final int string0798 = 2131821201;
    public static final int string0799 = 2131821202;
    /**
     * The names jump from 0799 to 0803 while the value stays contiguous at 2131821203, one after
     * string0799's 2131821202.
     */
    public static final int string0803 = 2131821203;
    public static final int string0804 = 2131821204;
    public static final int string0805 = 2131821205;
    public static final int string0806 = 2131821206;
    public static final int string0807 = 2131821207;
    public static final int string0808 = 2131821208;
    public static final int string0810 = 2131821209;
    public static final int string0811 = 2131821210;
    public static final int string0812 = 2131821211;
    public static final int string0813 = 2131821212;
    public static final int string0814 = 2131821213;
    public static final int string0815 = 2131821214;
    public static final int string0816 = 2131821215;
    public static final int string0817 = 2131821216;
    /**
     * Sorting here is by character, not by number. string08171 begins with the same characters as
     * string0817 and is longer, so it sorts straight after it. It takes the next value,
     * 2131821217, even though 8171 is numerically far above 818.
     */
    public static final int string08171 = 2131821217;
    public static final int string08172 = 2131821218;
    public static final int string08173 = 2131821219;
    public static final int string08174 = 2131821220;
    public static final int string08175 = 2131821221;
    public static final int string08176 = 2131821222;
    public static final int string08177 = 2131821223;
    public static final int string08178 = 2131821224;
    public static final int string08179 = 2131821225;
    /**
     * string0818 comes after string08179 for the same reason: compared character by character,
     * every name beginning 0817 sorts before 0818. All nine names from string08171 to string08179
     * (2131821217 to 2131821225) sit between string0817 and string0818, and string0818 lands on
     * 2131821226.
     */
    public static final int string0818 = 2131821226;
    /**
     * Likewise, string08180 to string08189 follow string0818 and take 2131821227 to 2131821236.
     * string0819 then follows at 2131821237.
     */
    public static final int string08180 = 2131821227;
    public static final int string08181 = 2131821228;
    public static final int string08182 = 2131821229;
    public static final int string08183 = 2131821230;
    public static final int string08184 = 2131821231;
    public static final int string08185 = 2131821232;
    public static final int string08186 = 2131821233;
    public static final int string08187 = 2131821234;
    public static final int string08188 = 2131821235;
    public static final int string08189 = 2131821236;
    public static final int string0819 = 2131821237;
    /**
     * string08190 and string08191 follow string0819 at 2131821238 and 2131821239. string0820 picks
     * up the plain four-digit sequence again at 2131821240.
     */
    public static final int string08190 = 2131821238;
    public static final int string08191 = 2131821239;
    public static final int string0820 = 2131821240;
    public static final int string0821 = 2131821241;
    public static final int string0822 = 2131821242;
    public static final int string0823 = 2131821243;
    public static final int string0824 = 2131821244;
    public static final int string0825 = 2131821245;
    public static final int string0826 = 2131821246;
    public static final int string0827 = 2131821247;
    public static final int string0828 = 2131821248;
    public static final int string0829 = 2131821249;
    public static final int string0830 = 2131821250;
    public static final int string0831 = 2131821251;
    public static final int string0832 = 2131821252;
    public static final int string0833 = 2131821253;
    public static final int string0834 = 2131821254;
    public static final int string0835 = 2131821255;
    /**
     * string0836 does not appear, so string0837 follows string0835 directly with 2131821255 + 1 =
     * 2131821256.
     */
    public static final int string0837 = 2131821256;
    public static final int string0838 = 2131821257;
    public static final int string0839 = 2131821258;
    public static final int string0840 = 2131821259;
    public static final int string0841 = 2131821260;
    public static final int string0842 = 2131821261;
    public static final int string0843 = 2131821262;
    public static final int string0844 = 2131821263;
    public static final int string0845 = 2131821264;
    public static final int string0846 = 2131821265;
    public static final int string0847 = 2131821266;
    public static final int string0848 = 2131821267;
    public static final int string0849 = 2131821268;
    public static final int string0850 = 2131821269;
    public static final int string0851 = 2131821270;
    public static final int string0852 = 2131821271;
    public static final int string0853 = 2131821272;
    public static final int string0854 = 2131821273;
    public static final int string0855 = 2131821274;
    public static final int string0856 = 2131821275;
    public static final int string0857 = 2131821276;
    public static final int string0858 = 2131821277;
    public static final int string0859 = 2131821278;
    public static final int string0860 = 2131821279;
    public static final int string0861 = 2131821280;
    public static final int string0862 = 2131821281;
    public static final int string0863 = 2131821282;
    /**
     * The names skip 0864, and string0865 holds 2131821282 + 1 = 2131821283.
     */
    public static final int string0865 = 2131821283;
    public static final int string0866 = 2131821284;
    public static final int string0867 = 2131821285;
    public static final int string0868 = 2131821286;
    public static final int string0869 = 2131821287;
    public static final int string0870 = 2131821288;
    public static final int string0871 = 2131821289;
    public static final int string0872 = 2131821290;
    public static final int string0873 = 2131821291;
    public static final int string0874 = 2131821292;
    public static final int string0875 = 2131821293;
    public static final int string0876 = 2131821294;
    public static final int string0877 = 2131821295;
    public static final int string0878 = 2131821296;
    public static final int string0879 = 2131821297;
    public static final int string0880 = 2131821298;
    public static final int string0881 = 2131821299;
    public static final int string0882 = 2131821300;
    public static final int string0883 = 2131821301;
    public static final int string0884 = 2131821302;
    public static final int string0885 = 2131821303;
    public static final int string0886 = 2131821304;
    public static final int string0887 = 2131821305;
    public static final int string0888 = 2131821306;
    public static final int string0889 = 2131821307;
    public static final int string0890 = 2131821308;
    public static final int string0891 = 2131821309;
    public static final int string0892 = 2131821310;
    public static final int string0893 = 2131821311;
    public static final int string0894 = 2131821312;
    public static final int string0895 = 2131821313;
    public static final int string0896 = 2131821314;
    public static final int string0897 = 2131821315;
    public static final int string0898 = 2131821316;
    public static final int string0899 = 2131821317;
    public static final int string0900 = 2131821318;
    public static final int string0901 = 2131821319;
    public static final int string0902 = 2131821320;
    public static final int string0903 = 2131821321;
    public static final int string0904 = 2131821322;
    public static final int string0905 = 2131821323;
    public static final int string0906 = 2131821324;
    public static final int string0907 = 2131821325;
    public static final int string0908 = 2131821326;
    public static final int string0909 = 2131821327;
    public static final int string0910 = 2131821328;
    public static final int string0911 = 2131821329;
    public static final int string0912 = 2131821330;
    public static final int string0913 = 2131821331;
    public static final int string0914 = 2131821332;
    public static final int string0915 = 2131821333;
    public static final int string0916 = 2131821334;
    public static final int string0917 = 2131821335;
    public static final int string0918 = 2131821336;
    public static final int string0919 = 2131821337;
    public static final int string0920 = 2131821338;
    public static final int string0921 = 2131821339;
    public static final int string0922 = 2131821340;
    public static final int string0923 = 2131821341;
    public static final int string0924 = 2131821342;
    public static final int string0925 = 2131821343;
    public static final int string0926 = 2131821344;
    public static final int string0927 = 2131821345;
    public static final int string0928 = 2131821346;
    public static final int string0929 = 2131821347;
    public static final int string0930 = 2131821348;
    public static final int string0931 = 2131821349;
    public static final int string0932 = 2131821350;
    public static final int string0933 = 2131821351;
    /**
     * The names skip 0934, and string0935 holds 2131821351 + 1 = 2131821352. Two lines later, the
     * same pattern puts string0941 right after string0939 at 2131821357.
     */
    public static final int string0935 = 2131821352;
    public static final int string0936 = 2131821353;
    public static final int string0937 = 2131821354;
    public static final int string0938 = 2131821355;
    public static final int string0939 = 2131821356;
    public static final int string0941 = 2131821357;
    public static final int string0942 = 2131821358;
    public static final int string0943 = 2131821359;
    public static final int string0944 = 2131821360;
    public static final int string0945 = 2131821361;
    public static final int string0946 = 2131821362;
    public static final int string0947 = 2131821363;
    public static final int string0948 = 2131821364;
    public static final int string0949 = 2131821365;
    public static final int string0950 = 2131821366;
    public static final int string0951 = 2131821367;
    public static final int string0952 = 2131821368;
    public static final int string0953 = 2131821369;
    public static final int string0954 = 2131821370;
    public static final int string0955 = 2131821371;
    public static final int string0956 = 2131821372;
    public static final int string0957 = 2131821373;
    public static final int string0958 = 2131821374;
    public static final int string0959 = 2131821375;
    public static final int string0960 = 2131821376;
    public static final int string0961 = 2131821377;
    public static final int string0962 = 2131821378;
    public static final int string0963 = 2131821379;
    public static final int string0964 = 2131821380;
    public static final int string0965 = 2131821381;
    public static final int string0966 = 2131821382;
    public static final int string0967 = 2131821383;
    public static final int string0968 = 2131821384;
    public static final int string0969 = 2131821385;
    public static final int string0970 = 2131821386;
    public static final int string0971 = 2131821387;
    public static final int string0972 = 2131821388;
    public static final int string0973 = 2131821389;
    public static final int string0974 = 2131821390;
    public static final int string0975 = 2131821391;
    public static final int string0976 = 2131821392;
    public static final int string0977 = 2131821393;
    public static final int string0978 = 2131821394;
    public static final int string0979 = 2131821395;
    public static final int string0980 = 2131821396;
    public static final int string0981 = 2131821397;
    public static final int string0982 = 2131821398;
    public static final int string0983 = 2131821399;
    public static final int string0984 = 2131821400;
    /**
     * string0985 is the last name beginning with the character 0, and at 2131821401 it is the
     * highest value among the four-digit names.
     */
    public static final int string0985 = 2131821401;
    /**
     * A second naming scheme with seven-digit names starts here. Every name in it begins with the
     * character 1, and every earlier name begins with 0, so all of them sort after string0985.
     * string1000001 therefore takes 2131821401 + 1 = 2131821402.
     */
    public static final int string1000001 = 2131821402;
    public static final int string1000002 = 2131821403;
    public static final int string1000003 = 2131821404;
    public static final int string1000004 = 2131821405;
    public static final int string1000005 = 2131821406;
    public static final int string1000006 = 2131821407;
    public static final int string1000007 = 2131821408;
    public static final int string1000008 = 2131821409;
    public static final int string1000009 = 2131821410;
    public static final int string1000010 = 2131821411;
    public static final int string1000011 = 2131821412;
    public static final int string1000012 = 2131821413;
    public static final int string1000013 = 2131821414;
    public static final int string1000014 = 2131821415;
    public static final int string1000015 = 2131821416;
    public static final int string1000016 = 2131821417;
    public static final int string1000017 = 2131821418;
    public static final int string1000018 = 2131821419;
    public static final int string1000019 = 2131821420;
    public static final int string1000020 = 2131821421;
    public static final int string1000021 = 2131821422;
    public static final int string1000022 = 2131821423;
    public static final int string1000023 = 2131821424;
    public static final int string1000024 = 2131821425;
    public static final int string1000025 = 2131821426;
    public static final int string1000026 = 2131821427;
    public static final int string1000027 = 2131821428;
    public static final int string1000028 = 2131821429;
    public static final int string1000029 = 2131821430;
    public static final int string1000030 = 2131821431;
    public static final int string1000031 = 2131821432;
    public static final int string1000032 = 2131821433;
    public static final int string1000033 = 2131821434;
    public static final int string1000034 = 2131821435;
    public static final int string1000035 = 2131821436;
    public static final int string1000036 = 2131821437;
    public static final int string1000037 = 2131821438;
    public static final int string1000038 = 2131821439;
    public static final int string1000039 = 2131821440;
    public static final int string1000040 = 2131821441;
    public static final int string1000041 = 2131821442;
    public static final int string1000042 = 2131821443;
    public static final int string1000043 = 2131821444;
    public static final int string1000044 = 2131821445;
    public static final int string1000045 = 2131821446;
    public static final int string1000046 = 2131821447;
    public static final int string1000047 = 2131821448;
    public static final int string1000048 = 2131821449;
    public static final int string1000049 = 2131821450;
    public static final int string1000050 = 2131821451;
    public static final int string1000051 = 2131821452;
    public static final int string1000052 = 2131821453;
    public static final int string1000053 = 2131821454;
    public static final int string1000054 = 2131821455;
    public static final int string1000055 = 2131821456;
    public static final int string1000056 = 2131821457;
    public static final int string1000057 = 2131821458;
    public static final int string1000058 = 2131821459;
    public static final int string1000059 = 2131821460;
    public static final int string1000060 = 2131821461;
    public static final int string1000061 = 2131821462;
    public static final int string1000062 = 2131821463;
    public static final int string1000063 = 2131821464;
    public static final int string1000064 = 2131821465;
    public static final int string1000065 = 2131821466;
    public static final int string1000066 = 2131821467;
    public static final int string1000067 = 2131821468;
    public static final int string1000068 = 2131821469;
    public static final int string1000069 = 2131821470;
    public static final int string1000070 = 2131821471;
    public static final int string1000071 = 2131821472;
    public static final int string1000072 = 2131821473;
    public static final int string1000073 = 2131821474;
    public static final int string1000074 = 2131821475;
    public static final int string1000075 = 2131821476;
    public static final int string1000076 = 2131821477;
    public static final int string1000077 = 2131821478;
    public static final int string1000078 = 2131821479;
    public static final int string1000079 = 2131821480;
    public static final int string1000080 = 2131821481;
    public static final int string1000081 = 2131821482;
    public static final int string1000082 = 2131821483;
    public static final int string1000083 = 2131821484;
    public static final int string1000084 = 2131821485;
    public static final int string1000085 = 2131821486;
    public static final int string1000086 = 2131821487;
    public static final int string1000087 = 2131821488;
    public static final int string1000088 = 2131821489;
    public static final int string1000089 = 2131821490;
    public static final int string1000090 = 2131821491;
    public static final int string1000091 = 2131821492;
    /**
     * string10000911 sorts between string1000091 and string1000092 because it starts with all of
     * string1000091's characters and is longer. It takes 2131821493, so string1000092 holds
     * 2131821494 instead of the value right after string1000091.
     */
    public static final int string10000911 = 2131821493;
    public static final int string1000092 = 2131821494;
    public static final int string1000093 = 2131821495;
    public static final int string1000094 = 2131821496;
    public static final int string1000095 = 2131821497;
    /**
     * string10000950 sorts straight after string1000095 in the same way and takes 2131821498.
     * string1000096 follows at 2131821499.
     */
    public static final int string10000950 = 2131821498;
    public static final int string1000096 = 2131821499;
    public static final int string1000097 = 2131821500;
    public static final int string1000098 = 2131821501;
    public static final int string1000099 = 2131821502;
    /**
     * From string1000001 to string1000100, the name counter advances by 99 but the value advances
     * by 101, from 2131821402 to 2131821503. The two extra steps are string10000911 and
     * string10000950.
     */
    public static final int string1000100 = 2131821503;
    public static final int string1000101 = 2131821504;
    public static final int string1000102 = 2131821505;
    public static final int string1000103 = 2131821506;
    public static final int string1000104 = 2131821507;
    public static final int string1000105 = 2131821508;
    public static final int string1000106 = 2131821509;
    public static final int string1000107 = 2131821510;
    public static final int string1000108 = 2131821511;
    public static final int string1000109 = 2131821512;
    public static final int string1000110 = 2131821513;
    public static final int string1000111 = 2131821514;
    public static final int string1000112 = 2131821515;
    public static final int string1000113 = 2131821516;
    public static final int string1000114 = 2131821517;
    public static final int string1000115 = 2131821518;
    public static final int string1000116 = 2131821519;
    public static final int string1000117 = 2131821520;
    public static final int string1000118 = 2131821521;
    public static final int string1000119 = 2131821522;
    public static final int string1000120 = 2131821523;
    public static final int string1000121 = 2131821524;
    public static final int string1000122 = 2131821525;
    public static final int string1000123 = 2131821526;
    public static final int string1000124 = 2131821527;
    public static final int string1000125 = 2131821528;
    public static final int string1000126 = 2131821529;
    public static final int string1000127 = 2131821530;
    public static final int string1000128 = 2131821531;
    public static final int string1000129 = 2131821532;
    public static final int string1000130 = 2131821533;
    public static final int string1000131 = 2131821534;
    public static final int string1000132 = 2131821535;
    public static final int string1000133 = 2131821536;
    public static final int string1000134 = 2131821537;
    public static final int string1000135 = 2131821538;
    public static final int string1000136 = 2131821539;
    public static final int string1000137 = 2131821540;
    public static final int string1000138 = 2131821541;
    public static final int string1000139 = 2131821542;
    public static final int string1000140 = 2131821543;
    public static final int string1000141 = 2131821544;
    public static final int string1000142 = 2131821545;
    public static final int string1000143 = 2131821546;
    public static final int string1000144 = 2131821547;
    public static final int string1000145 = 2131821548;
    public static final int string1000146 = 2131821549;
    public static final int string1000147 = 2131821550;
    public static final int string1000148 = 2131821551;
    public static final int string1000149 = 2131821552;
    public static final int string1000150 = 2131821553;
    public static final int string1000151 = 2131821554;
    public static final int string1000152 = 2131821555;
    public static final int string1000153 = 2131821556;
    public static final int string1000154 = 2131821557;
    public static final int string1000155 = 2131821558;
    public static final int string1000156 = 2131821559;
    public static final int string1000157 = 2131821560;
    public static final int string1000158 = 2131821561;
    public static final int string1000159 = 2131821562;
    public static final int string1000160 = 2131821563;
    public static final int string1000161 = 2131821564;
    public static final int string1000162 = 2131821565;
    public static final int string1000163 = 2131821566;
    public static final int string1000164 = 2131821567;
    public static final int string1000165 = 2131821568;
    public static final int string1000166 = 2131821569;
    public static final int string1000167 = 2131821570;
    public static final int string1000168 = 2131821571;
    public static final int string1000169 = 2131821572;
    public static final int string1000170 = 2131821573;
    public static final int string1000171 = 2131821574;
    /**
     * This is the last and highest value, 2131821575, which is 2131821067 + 508. The class
     * therefore declares 509 constants, with no value repeated and none skipped. Every value stays
     * below Integer.MAX_VALUE, 2147483647, by a margin of 15662072, so none of them overflows an
     * int.
     */
    public static final int string1000172 = 2131821575;
    }
