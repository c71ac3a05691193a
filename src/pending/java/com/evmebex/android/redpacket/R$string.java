/*
 * Gives each string-resource name of the redpacket package one int id. The ids form one
 * consecutive block, and the names appear in their textual order, so a field's place in the list,
 * not the digits in its name, fixes its number. All but two fields get their number in the
 * declaration; stringRes1000101 and stringRes1000102 get theirs in the static block at the end,
 * which the JVM runs once when the class is first initialized. There are no methods and no mutable
 * state, so no call order matters beyond that initialization.
 */
package com.evmebex.android.redpacket;

/**
 * Holds one int per string resource, each referenced by name. Each initialized field is a
 * compile-time constant, so Java copies its value into every class that uses it. Changing a number
 * here has no effect on callers that are not recompiled with it. The class is final, so it cannot
 * be subclassed to add or shadow entries.
 */
public final class R$string {
    /**
     * From here the values climb by exactly one per declaration, up to 2131821543 on the last
     * field. The only break is at the two blank finals further down. No two fields share a value,
     * and that has to stay true: two names with the same number would refer to the same string.
     */
    public static final int stringRes0608 = 2131821048;
    /**
     * To keep the run unbroken and in textual order, a name inserted between stringRes0609 and
     * stringRes0610 would take 2131821050, and stringRes0610 and every later value, the two blank
     * finals included, would move up by one.
     */
    public static final int stringRes0609 = 2131821049;
    public static final int stringRes0610 = 2131821050;
    public static final int stringRes0611 = 2131821051;
    public static final int stringRes0612 = 2131821052;
    public static final int stringRes0613 = 2131821053;
    public static final int stringRes0614 = 2131821054;
    public static final int stringRes0615 = 2131821055;
    public static final int stringRes0616 = 2131821056;
    public static final int stringRes0617 = 2131821057;
    /**
     * A skipped suffix does not skip a value: stringRes0617 is 2131821057 and stringRes0619 is
     * 2131821058. A value can never be worked out from the digits in a name; read it from the
     * field.
     */
    public static final int stringRes0619 = 2131821058;
    /**
     * The names skip 0620 and 0621 here, but the value still moves by one: stringRes0619 is
     * 2131821058 and stringRes0622 is 2131821059.
     */
    public static final int stringRes0622 = 2131821059;
    public static final int stringRes0623 = 2131821060;
    /**
     * There is no 0624; stringRes0625 is 2131821061, directly after stringRes0623 at 2131821060.
     */
    public static final int stringRes0625 = 2131821061;
    public static final int stringRes0626 = 2131821062;
    public static final int stringRes0627 = 2131821063;
    public static final int stringRes0628 = 2131821064;
    public static final int stringRes0629 = 2131821065;
    public static final int stringRes0630 = 2131821066;
    public static final int stringRes0631 = 2131821067;
    public static final int stringRes0632 = 2131821068;
    public static final int stringRes0633 = 2131821069;
    public static final int stringRes0634 = 2131821070;
    public static final int stringRes0635 = 2131821071;
    /**
     * Between stringRes0625 and stringRes0646 no suffix is missing, so within that stretch the
     * suffix difference equals the value difference: stringRes0636 is 2131821061 + 11 =
     * 2131821072.
     */
    public static final int stringRes0636 = 2131821072;
    public static final int stringRes0637 = 2131821073;
    public static final int stringRes0638 = 2131821074;
    public static final int stringRes0639 = 2131821075;
    public static final int stringRes0640 = 2131821076;
    public static final int stringRes0641 = 2131821077;
    public static final int stringRes0642 = 2131821078;
    public static final int stringRes0643 = 2131821079;
    public static final int stringRes0644 = 2131821080;
    public static final int stringRes0645 = 2131821081;
    public static final int stringRes0646 = 2131821082;
    /**
     * Suffixes 0647 and 0648 are absent; stringRes0649 at 2131821083 sits one above stringRes0646
     * at 2131821082.
     */
    public static final int stringRes0649 = 2131821083;
    public static final int stringRes0650 = 2131821084;
    public static final int stringRes0651 = 2131821085;
    /**
     * 0652 is skipped in the names only: stringRes0651 is 2131821085 and stringRes0653 is
     * 2131821086.
     */
    public static final int stringRes0653 = 2131821086;
    public static final int stringRes0654 = 2131821087;
    public static final int stringRes0655 = 2131821088;
    public static final int stringRes0656 = 2131821089;
    public static final int stringRes0657 = 2131821090;
    /**
     * From stringRes0653 to stringRes0672 the names again run without a hole, so stringRes0658 is
     * 2131821086 + 5 = 2131821091.
     */
    public static final int stringRes0658 = 2131821091;
    public static final int stringRes0659 = 2131821092;
    public static final int stringRes0660 = 2131821093;
    public static final int stringRes0661 = 2131821094;
    public static final int stringRes0662 = 2131821095;
    public static final int stringRes0663 = 2131821096;
    public static final int stringRes0664 = 2131821097;
    public static final int stringRes0665 = 2131821098;
    public static final int stringRes0666 = 2131821099;
    public static final int stringRes0667 = 2131821100;
    public static final int stringRes0668 = 2131821101;
    public static final int stringRes0669 = 2131821102;
    public static final int stringRes0670 = 2131821103;
    public static final int stringRes0671 = 2131821104;
    public static final int stringRes0672 = 2131821105;
    /**
     * A wider gap in the names, still no gap in the values: stringRes0672 is 2131821105 and
     * stringRes0678 is 2131821106.
     */
    public static final int stringRes0678 = 2131821106;
    public static final int stringRes0679 = 2131821107;
    /**
     * Two suffixes, 0680 and 0681, are missing, and again the value takes a single step:
     * stringRes0679 is 2131821107 and stringRes0682 is 2131821108.
     */
    public static final int stringRes0682 = 2131821108;
    /**
     * 0683 has no field; stringRes0684 at 2131821109 follows stringRes0682 at 2131821108.
     */
    public static final int stringRes0684 = 2131821109;
    public static final int stringRes0685 = 2131821110;
    /**
     * No 0686: stringRes0685 is 2131821110 and stringRes0687 is 2131821111.
     */
    public static final int stringRes0687 = 2131821111;
    public static final int stringRes0688 = 2131821112;
    /**
     * stringRes0691 takes 2131821113 right after stringRes0688 at 2131821112, past the absent 0689
     * and 0690.
     */
    public static final int stringRes0691 = 2131821113;
    public static final int stringRes0692 = 2131821114;
    /**
     * 0693 is absent; stringRes0694 is 2131821115, one above stringRes0692.
     */
    public static final int stringRes0694 = 2131821115;
    public static final int stringRes0695 = 2131821116;
    public static final int stringRes0696 = 2131821117;
    public static final int stringRes0697 = 2131821118;
    /**
     * There is no 0698; stringRes0699 takes 2131821119 after stringRes0697 at 2131821118.
     */
    public static final int stringRes0699 = 2131821119;
    /**
     * Three suffixes, 0700 to 0702, are missing before stringRes0703, yet its value 2131821120 is
     * only one above stringRes0699.
     */
    public static final int stringRes0703 = 2131821120;
    /**
     * 0704 is absent; stringRes0705 is 2131821121, right after stringRes0703.
     */
    public static final int stringRes0705 = 2131821121;
    public static final int stringRes0706 = 2131821122;
    public static final int stringRes0707 = 2131821123;
    public static final int stringRes0708 = 2131821124;
    public static final int stringRes0709 = 2131821125;
    public static final int stringRes0710 = 2131821126;
    public static final int stringRes0711 = 2131821127;
    public static final int stringRes0712 = 2131821128;
    public static final int stringRes0713 = 2131821129;
    public static final int stringRes0714 = 2131821130;
    public static final int stringRes0715 = 2131821131;
    public static final int stringRes0716 = 2131821132;
    public static final int stringRes0717 = 2131821133;
    public static final int stringRes0718 = 2131821134;
    public static final int stringRes0719 = 2131821135;
    public static final int stringRes0720 = 2131821136;
    /**
     * From stringRes0705 to stringRes0747 every suffix is present, so stringRes0721 is 2131821121
     * + 16 = 2131821137.
     */
    public static final int stringRes0721 = 2131821137;
    public static final int stringRes0722 = 2131821138;
    public static final int stringRes0723 = 2131821139;
    public static final int stringRes0724 = 2131821140;
    public static final int stringRes0725 = 2131821141;
    public static final int stringRes0726 = 2131821142;
    public static final int stringRes0727 = 2131821143;
    public static final int stringRes0728 = 2131821144;
    public static final int stringRes0729 = 2131821145;
    public static final int stringRes0730 = 2131821146;
    public static final int stringRes0731 = 2131821147;
    public static final int stringRes0732 = 2131821148;
    public static final int stringRes0733 = 2131821149;
    public static final int stringRes0734 = 2131821150;
    public static final int stringRes0735 = 2131821151;
    public static final int stringRes0736 = 2131821152;
    public static final int stringRes0737 = 2131821153;
    public static final int stringRes0738 = 2131821154;
    public static final int stringRes0739 = 2131821155;
    public static final int stringRes0740 = 2131821156;
    public static final int stringRes0741 = 2131821157;
    public static final int stringRes0742 = 2131821158;
    public static final int stringRes0743 = 2131821159;
    public static final int stringRes0744 = 2131821160;
    public static final int stringRes0745 = 2131821161;
    public static final int stringRes0746 = 2131821162;
    public static final int stringRes0747 = 2131821163;
    /**
     * 0748 is skipped; stringRes0747 is 2131821163 and stringRes0749 is 2131821164.
     */
    public static final int stringRes0749 = 2131821164;
    public static final int stringRes0750 = 2131821165;
    public static final int stringRes0751 = 2131821166;
    public static final int stringRes0752 = 2131821167;
    public static final int stringRes0753 = 2131821168;
    public static final int stringRes0754 = 2131821169;
    public static final int stringRes0755 = 2131821170;
    public static final int stringRes0756 = 2131821171;
    public static final int stringRes0757 = 2131821172;
    public static final int stringRes0758 = 2131821173;
    /**
     * The stretch from stringRes0749 to stringRes0766 has no hole, so stringRes0760 is 2131821164
     * + 11 = 2131821175.
     */
    public static final int stringRes0759 = 2131821174;
    public static final int stringRes0760 = 2131821175;
    public static final int stringRes0761 = 2131821176;
    public static final int stringRes0762 = 2131821177;
    public static final int stringRes0763 = 2131821178;
    public static final int stringRes0764 = 2131821179;
    public static final int stringRes0765 = 2131821180;
    public static final int stringRes0766 = 2131821181;
    /**
     * 0767 has no field; stringRes0768 at 2131821182 directly follows stringRes0766 at 2131821181.
     */
    public static final int stringRes0768 = 2131821182;
    public static final int stringRes0769 = 2131821183;
    public static final int stringRes0770 = 2131821184;
    public static final int stringRes0771 = 2131821185;
    public static final int stringRes0772 = 2131821186;
    /**
     * The name jumps by ten here while the value moves by one: stringRes0772 is 2131821186 and
     * stringRes0782 is 2131821187.
     */
    public static final int stringRes0782 = 2131821187;
    public static final int stringRes0783 = 2131821188;
    /**
     * No 0784: stringRes0783 is 2131821188 and stringRes0785 is 2131821189.
     */
    public static final int stringRes0785 = 2131821189;
    public static final int stringRes0786 = 2131821190;
    public static final int stringRes0787 = 2131821191;
    public static final int stringRes0788 = 2131821192;
    /**
     * There is no 0789; stringRes0790 is 2131821193, after stringRes0788 at 2131821192.
     */
    public static final int stringRes0790 = 2131821193;
    public static final int stringRes0791 = 2131821194;
    public static final int stringRes0792 = 2131821195;
    public static final int stringRes0793 = 2131821196;
    public static final int stringRes0794 = 2131821197;
    public static final int stringRes0795 = 2131821198;
    public static final int stringRes0796 = 2131821199;
    public static final int stringRes0797 = 2131821200;
    public static final int stringRes0798 = 2131821201;
    public static final int stringRes0799 = 2131821202;
    /**
     * Suffixes 0800 to 0802 are absent, and the value still moves by one: stringRes0799 is
     * 2131821202 and stringRes0803 is 2131821203.
     */
    public static final int stringRes0803 = 2131821203;
    public static final int stringRes0804 = 2131821204;
    public static final int stringRes0805 = 2131821205;
    public static final int stringRes0806 = 2131821206;
    public static final int stringRes0807 = 2131821207;
    public static final int stringRes0808 = 2131821208;
    /**
     * There is no 0809; stringRes0810 at 2131821209 follows stringRes0808 at 2131821208.
     */
    public static final int stringRes0810 = 2131821209;
    public static final int stringRes0811 = 2131821210;
    public static final int stringRes0812 = 2131821211;
    public static final int stringRes0813 = 2131821212;
    /**
     * stringRes0810 to stringRes0817 run without a gap, so stringRes0814 is 2131821209 + 4 =
     * 2131821213.
     */
    public static final int stringRes0814 = 2131821213;
    public static final int stringRes0815 = 2131821214;
    public static final int stringRes0816 = 2131821215;
    public static final int stringRes0817 = 2131821216;
    /**
     * Five-digit suffixes sit directly after their four-digit prefix: stringRes0817 is 2131821216
     * and stringRes08171 is 2131821217. The suffix is therefore not a position in any numeric
     * series, and a new name cannot be slotted in by picking digits.
     */
    public static final int stringRes08171 = 2131821217;
    public static final int stringRes08172 = 2131821218;
    public static final int stringRes08173 = 2131821219;
    public static final int stringRes08174 = 2131821220;
    public static final int stringRes08175 = 2131821221;
    /**
     * The nine five-digit names stringRes08171 to stringRes08179 all sit between stringRes0817 and
     * stringRes0818 and hold 2131821217 to 2131821225.
     */
    public static final int stringRes08176 = 2131821222;
    public static final int stringRes08177 = 2131821223;
    public static final int stringRes08178 = 2131821224;
    public static final int stringRes08179 = 2131821225;
    /**
     * The order follows the names as text, not as numbers. stringRes08179 is 2131821225 and
     * stringRes0818 comes next at 2131821226, because "08179" sorts before "0818" as a string. The
     * same holds below, where stringRes0819 at 2131821237 comes just ahead of stringRes08190 at
     * 2131821238.
     */
    public static final int stringRes0818 = 2131821226;
    public static final int stringRes08180 = 2131821227;
    public static final int stringRes08181 = 2131821228;
    public static final int stringRes08182 = 2131821229;
    public static final int stringRes08183 = 2131821230;
    public static final int stringRes08184 = 2131821231;
    /**
     * stringRes08180 to stringRes08189 likewise fill 2131821227 to 2131821236, between
     * stringRes0818 and stringRes0819.
     */
    public static final int stringRes08185 = 2131821232;
    public static final int stringRes08186 = 2131821233;
    public static final int stringRes08187 = 2131821234;
    public static final int stringRes08188 = 2131821235;
    public static final int stringRes08189 = 2131821236;
    public static final int stringRes0819 = 2131821237;
    public static final int stringRes08190 = 2131821238;
    public static final int stringRes08191 = 2131821239;
    /**
     * stringRes0820 takes 2131821240, one above stringRes08191 at 2131821239, because "08191"
     * sorts before "0820"; from here the names are four digits again until stringRes0985.
     */
    public static final int stringRes0820 = 2131821240;
    public static final int stringRes0821 = 2131821241;
    public static final int stringRes0822 = 2131821242;
    public static final int stringRes0823 = 2131821243;
    public static final int stringRes0824 = 2131821244;
    public static final int stringRes0825 = 2131821245;
    public static final int stringRes0826 = 2131821246;
    /**
     * stringRes0820 to stringRes0835 have no missing suffix, so stringRes0827 is 2131821240 + 7 =
     * 2131821247.
     */
    public static final int stringRes0827 = 2131821247;
    public static final int stringRes0828 = 2131821248;
    public static final int stringRes0829 = 2131821249;
    public static final int stringRes0830 = 2131821250;
    public static final int stringRes0831 = 2131821251;
    public static final int stringRes0832 = 2131821252;
    public static final int stringRes0833 = 2131821253;
    public static final int stringRes0834 = 2131821254;
    public static final int stringRes0835 = 2131821255;
    /**
     * 0836 is skipped; stringRes0837 is 2131821256, one above stringRes0835 at 2131821255.
     */
    public static final int stringRes0837 = 2131821256;
    public static final int stringRes0838 = 2131821257;
    public static final int stringRes0839 = 2131821258;
    public static final int stringRes0840 = 2131821259;
    public static final int stringRes0841 = 2131821260;
    public static final int stringRes0842 = 2131821261;
    public static final int stringRes0843 = 2131821262;
    public static final int stringRes0844 = 2131821263;
    public static final int stringRes0845 = 2131821264;
    public static final int stringRes0846 = 2131821265;
    public static final int stringRes0847 = 2131821266;
    public static final int stringRes0848 = 2131821267;
    public static final int stringRes0849 = 2131821268;
    public static final int stringRes0850 = 2131821269;
    public static final int stringRes0851 = 2131821270;
    public static final int stringRes0852 = 2131821271;
    /**
     * Within stringRes0837 to stringRes0863 no suffix is missing, so stringRes0853 is 2131821256 +
     * 16 = 2131821272.
     */
    public static final int stringRes0853 = 2131821272;
    public static final int stringRes0854 = 2131821273;
    public static final int stringRes0855 = 2131821274;
    public static final int stringRes0856 = 2131821275;
    public static final int stringRes0857 = 2131821276;
    public static final int stringRes0858 = 2131821277;
    public static final int stringRes0859 = 2131821278;
    public static final int stringRes0860 = 2131821279;
    public static final int stringRes0861 = 2131821280;
    public static final int stringRes0862 = 2131821281;
    public static final int stringRes0863 = 2131821282;
    /**
     * There is no 0864; stringRes0865 at 2131821283 follows stringRes0863 at 2131821282.
     */
    public static final int stringRes0865 = 2131821283;
    public static final int stringRes0866 = 2131821284;
    public static final int stringRes0867 = 2131821285;
    public static final int stringRes0868 = 2131821286;
    public static final int stringRes0869 = 2131821287;
    public static final int stringRes0870 = 2131821288;
    public static final int stringRes0871 = 2131821289;
    public static final int stringRes0872 = 2131821290;
    public static final int stringRes0873 = 2131821291;
    public static final int stringRes0874 = 2131821292;
    public static final int stringRes0875 = 2131821293;
    public static final int stringRes0876 = 2131821294;
    public static final int stringRes0877 = 2131821295;
    public static final int stringRes0878 = 2131821296;
    public static final int stringRes0879 = 2131821297;
    public static final int stringRes0880 = 2131821298;
    public static final int stringRes0881 = 2131821299;
    public static final int stringRes0882 = 2131821300;
    public static final int stringRes0883 = 2131821301;
    public static final int stringRes0884 = 2131821302;
    public static final int stringRes0885 = 2131821303;
    public static final int stringRes0886 = 2131821304;
    public static final int stringRes0887 = 2131821305;
    public static final int stringRes0888 = 2131821306;
    public static final int stringRes0889 = 2131821307;
    public static final int stringRes0890 = 2131821308;
    public static final int stringRes0891 = 2131821309;
    public static final int stringRes0892 = 2131821310;
    public static final int stringRes0893 = 2131821311;
    public static final int stringRes0894 = 2131821312;
    public static final int stringRes0895 = 2131821313;
    public static final int stringRes0896 = 2131821314;
    public static final int stringRes0897 = 2131821315;
    public static final int stringRes0898 = 2131821316;
    public static final int stringRes0899 = 2131821317;
    /**
     * From stringRes0865 to stringRes0933 no suffix is missing, so here the suffix tracks the
     * value: stringRes0900 is 2131821283 + 35 = 2131821318.
     */
    public static final int stringRes0900 = 2131821318;
    public static final int stringRes0901 = 2131821319;
    public static final int stringRes0902 = 2131821320;
    public static final int stringRes0903 = 2131821321;
    public static final int stringRes0904 = 2131821322;
    public static final int stringRes0905 = 2131821323;
    public static final int stringRes0906 = 2131821324;
    public static final int stringRes0907 = 2131821325;
    public static final int stringRes0908 = 2131821326;
    public static final int stringRes0909 = 2131821327;
    public static final int stringRes0910 = 2131821328;
    public static final int stringRes0911 = 2131821329;
    public static final int stringRes0912 = 2131821330;
    public static final int stringRes0913 = 2131821331;
    public static final int stringRes0914 = 2131821332;
    public static final int stringRes0915 = 2131821333;
    public static final int stringRes0916 = 2131821334;
    public static final int stringRes0917 = 2131821335;
    public static final int stringRes0918 = 2131821336;
    public static final int stringRes0919 = 2131821337;
    public static final int stringRes0920 = 2131821338;
    public static final int stringRes0921 = 2131821339;
    public static final int stringRes0922 = 2131821340;
    public static final int stringRes0923 = 2131821341;
    public static final int stringRes0924 = 2131821342;
    public static final int stringRes0925 = 2131821343;
    public static final int stringRes0926 = 2131821344;
    public static final int stringRes0927 = 2131821345;
    public static final int stringRes0928 = 2131821346;
    public static final int stringRes0929 = 2131821347;
    public static final int stringRes0930 = 2131821348;
    public static final int stringRes0931 = 2131821349;
    public static final int stringRes0932 = 2131821350;
    public static final int stringRes0933 = 2131821351;
    /**
     * 0934 is absent; stringRes0935 is 2131821352, after stringRes0933 at 2131821351.
     */
    public static final int stringRes0935 = 2131821352;
    public static final int stringRes0936 = 2131821353;
    public static final int stringRes0937 = 2131821354;
    public static final int stringRes0938 = 2131821355;
    public static final int stringRes0939 = 2131821356;
    /**
     * No field is named 0940; stringRes0941 takes 2131821357 right after stringRes0939 at
     * 2131821356.
     */
    public static final int stringRes0941 = 2131821357;
    public static final int stringRes0942 = 2131821358;
    public static final int stringRes0943 = 2131821359;
    public static final int stringRes0944 = 2131821360;
    public static final int stringRes0945 = 2131821361;
    public static final int stringRes0946 = 2131821362;
    public static final int stringRes0947 = 2131821363;
    public static final int stringRes0948 = 2131821364;
    public static final int stringRes0949 = 2131821365;
    public static final int stringRes0950 = 2131821366;
    public static final int stringRes0951 = 2131821367;
    public static final int stringRes0952 = 2131821368;
    public static final int stringRes0953 = 2131821369;
    public static final int stringRes0954 = 2131821370;
    public static final int stringRes0955 = 2131821371;
    /**
     * stringRes0941 to stringRes0985 run without a hole, so stringRes0956 is 2131821357 + 15 =
     * 2131821372.
     */
    public static final int stringRes0956 = 2131821372;
    public static final int stringRes0957 = 2131821373;
    public static final int stringRes0958 = 2131821374;
    public static final int stringRes0959 = 2131821375;
    public static final int stringRes0960 = 2131821376;
    public static final int stringRes0961 = 2131821377;
    public static final int stringRes0962 = 2131821378;
    public static final int stringRes0963 = 2131821379;
    public static final int stringRes0964 = 2131821380;
    public static final int stringRes0965 = 2131821381;
    public static final int stringRes0966 = 2131821382;
    public static final int stringRes0967 = 2131821383;
    public static final int stringRes0968 = 2131821384;
    public static final int stringRes0969 = 2131821385;
    public static final int stringRes0970 = 2131821386;
    public static final int stringRes0971 = 2131821387;
    public static final int stringRes0972 = 2131821388;
    public static final int stringRes0973 = 2131821389;
    public static final int stringRes0974 = 2131821390;
    public static final int stringRes0975 = 2131821391;
    public static final int stringRes0976 = 2131821392;
    public static final int stringRes0977 = 2131821393;
    public static final int stringRes0978 = 2131821394;
    public static final int stringRes0979 = 2131821395;
    public static final int stringRes0980 = 2131821396;
    public static final int stringRes0981 = 2131821397;
    public static final int stringRes0982 = 2131821398;
    public static final int stringRes0983 = 2131821399;
    public static final int stringRes0984 = 2131821400;
    /**
     * stringRes0985, at 2131821401, is the last four-digit name; 2131821401 − 2131821048 = 353, so
     * it holds the 354th value of the run.
     */
    public static final int stringRes0985 = 2131821401;
    /**
     * The seven-digit names continue the same run without a gap: stringRes0985 is 2131821401 and
     * stringRes1000001 is 2131821402. As text, "0985" sorts before "1000001", so this step also
     * matches the textual order.
     */
    public static final int stringRes1000001 = 2131821402;
    public static final int stringRes1000002 = 2131821403;
    public static final int stringRes1000003 = 2131821404;
    public static final int stringRes1000004 = 2131821405;
    public static final int stringRes1000005 = 2131821406;
    public static final int stringRes1000006 = 2131821407;
    public static final int stringRes1000007 = 2131821408;
    public static final int stringRes1000008 = 2131821409;
    public static final int stringRes1000009 = 2131821410;
    public static final int stringRes1000010 = 2131821411;
    public static final int stringRes1000011 = 2131821412;
    public static final int stringRes1000012 = 2131821413;
    public static final int stringRes1000013 = 2131821414;
    public static final int stringRes1000014 = 2131821415;
    public static final int stringRes1000015 = 2131821416;
    public static final int stringRes1000016 = 2131821417;
    public static final int stringRes1000017 = 2131821418;
    public static final int stringRes1000018 = 2131821419;
    public static final int stringRes1000019 = 2131821420;
    public static final int stringRes1000020 = 2131821421;
    public static final int stringRes1000021 = 2131821422;
    public static final int stringRes1000022 = 2131821423;
    public static final int stringRes1000023 = 2131821424;
    public static final int stringRes1000024 = 2131821425;
    public static final int stringRes1000025 = 2131821426;
    /**
     * Inside the seven-digit stretch from stringRes1000001 to stringRes1000091 every suffix is
     * present, so stringRes1000026 is 2131821402 + 25 = 2131821427.
     */
    public static final int stringRes1000026 = 2131821427;
    public static final int stringRes1000027 = 2131821428;
    public static final int stringRes1000028 = 2131821429;
    public static final int stringRes1000029 = 2131821430;
    public static final int stringRes1000030 = 2131821431;
    public static final int stringRes1000031 = 2131821432;
    public static final int stringRes1000032 = 2131821433;
    public static final int stringRes1000033 = 2131821434;
    public static final int stringRes1000034 = 2131821435;
    public static final int stringRes1000035 = 2131821436;
    public static final int stringRes1000036 = 2131821437;
    public static final int stringRes1000037 = 2131821438;
    public static final int stringRes1000038 = 2131821439;
    public static final int stringRes1000039 = 2131821440;
    public static final int stringRes1000040 = 2131821441;
    public static final int stringRes1000041 = 2131821442;
    public static final int stringRes1000042 = 2131821443;
    public static final int stringRes1000043 = 2131821444;
    public static final int stringRes1000044 = 2131821445;
    public static final int stringRes1000045 = 2131821446;
    public static final int stringRes1000046 = 2131821447;
    public static final int stringRes1000047 = 2131821448;
    public static final int stringRes1000048 = 2131821449;
    public static final int stringRes1000049 = 2131821450;
    public static final int stringRes1000050 = 2131821451;
    public static final int stringRes1000051 = 2131821452;
    public static final int stringRes1000052 = 2131821453;
    public static final int stringRes1000053 = 2131821454;
    public static final int stringRes1000054 = 2131821455;
    public static final int stringRes1000055 = 2131821456;
    /**
     * stringRes1000056 at 2131821457 is still 2131821402 + 55, so suffix and value keep moving
     * together up to stringRes1000091.
     */
    public static final int stringRes1000056 = 2131821457;
    public static final int stringRes1000057 = 2131821458;
    public static final int stringRes1000058 = 2131821459;
    public static final int stringRes1000059 = 2131821460;
    public static final int stringRes1000060 = 2131821461;
    public static final int stringRes1000061 = 2131821462;
    public static final int stringRes1000062 = 2131821463;
    public static final int stringRes1000063 = 2131821464;
    public static final int stringRes1000064 = 2131821465;
    public static final int stringRes1000065 = 2131821466;
    public static final int stringRes1000066 = 2131821467;
    public static final int stringRes1000067 = 2131821468;
    public static final int stringRes1000068 = 2131821469;
    public static final int stringRes1000069 = 2131821470;
    public static final int stringRes1000070 = 2131821471;
    public static final int stringRes1000071 = 2131821472;
    public static final int stringRes1000072 = 2131821473;
    public static final int stringRes1000073 = 2131821474;
    public static final int stringRes1000074 = 2131821475;
    public static final int stringRes1000075 = 2131821476;
    public static final int stringRes1000076 = 2131821477;
    public static final int stringRes1000077 = 2131821478;
    public static final int stringRes1000078 = 2131821479;
    public static final int stringRes1000079 = 2131821480;
    public static final int stringRes1000080 = 2131821481;
    public static final int stringRes1000081 = 2131821482;
    public static final int stringRes1000082 = 2131821483;
    public static final int stringRes1000083 = 2131821484;
    public static final int stringRes1000084 = 2131821485;
    public static final int stringRes1000085 = 2131821486;
    public static final int stringRes1000086 = 2131821487;
    public static final int stringRes1000087 = 2131821488;
    public static final int stringRes1000088 = 2131821489;
    public static final int stringRes1000089 = 2131821490;
    public static final int stringRes1000090 = 2131821491;
    /**
     * stringRes1000091 at 2131821492 ends the stretch where suffix and value move together; the
     * longer names inserted after it break that link.
     */
    public static final int stringRes1000091 = 2131821492;
    /**
     * stringRes10000911 takes 2131821493, between stringRes1000091 at 2131821492 and
     * stringRes1000092 at 2131821494, again because of textual order. Its value has no arithmetic
     * link to that of stringRes1000091 beyond being the next number.
     */
    public static final int stringRes10000911 = 2131821493;
    /**
     * After stringRes10000911 the name and the value drift apart: stringRes1000092 is 91 above
     * stringRes1000001 in the name but 2131821494 − 2131821402 = 92 above it in value.
     */
    public static final int stringRes1000092 = 2131821494;
    public static final int stringRes1000093 = 2131821495;
    public static final int stringRes1000094 = 2131821496;
    public static final int stringRes1000095 = 2131821497;
    /**
     * Likewise stringRes10000950 takes 2131821498, between stringRes1000095 at 2131821497 and
     * stringRes1000096 at 2131821499.
     */
    public static final int stringRes10000950 = 2131821498;
    /**
     * With stringRes10000950 also in between, the drift grows to two: stringRes1000096 is
     * 2131821499, while 2131821402 + 95 = 2131821497.
     */
    public static final int stringRes1000096 = 2131821499;
    public static final int stringRes1000097 = 2131821500;
    public static final int stringRes1000098 = 2131821501;
    public static final int stringRes1000099 = 2131821502;
    /**
     * stringRes1000100 is 2131821503, two above 2131821402 + 99; since the blank finals take the
     * suffixes 1000101 and 1000102 in order, this drift of two stays the same to the last field.
     */
    public static final int stringRes1000100 = 2131821503;
    // Assigned in another part of this class.
    public static final int stringRes1000101;
    /**
     * stringRes1000101 and this field are blank finals, unlike every other field here. Each must
     * be assigned exactly once in a static initializer, or the class does not compile. Without a
     * constant initializer they are not compile-time constants. So they cannot be switch case
     * labels or annotation values, and every read goes through the field at run time rather than
     * being inlined into the caller. The neighbouring values, 2131821503 above and 2131821506
     * below, leave exactly two numbers of this run for the blank finals: 2131821504 and 2131821505.
     */
    public static final int stringRes1000102;
    /**
     * The run resumes three above stringRes1000100 and then continues one per field to the end.
     */
    public static final int stringRes1000103 = 2131821506;
    public static final int stringRes1000104 = 2131821507;
    public static final int stringRes1000105 = 2131821508;
    public static final int stringRes1000106 = 2131821509;
    public static final int stringRes1000107 = 2131821510;
    public static final int stringRes1000108 = 2131821511;
    public static final int stringRes1000109 = 2131821512;
    public static final int stringRes1000110 = 2131821513;
    public static final int stringRes1000111 = 2131821514;
    public static final int stringRes1000112 = 2131821515;
    /**
     * stringRes1000113 is 2131821506 + 10 = 2131821516, counted from stringRes1000103.
     */
    public static final int stringRes1000113 = 2131821516;
    public static final int stringRes1000114 = 2131821517;
    public static final int stringRes1000115 = 2131821518;
    public static final int stringRes1000116 = 2131821519;
    public static final int stringRes1000117 = 2131821520;
    public static final int stringRes1000118 = 2131821521;
    public static final int stringRes1000119 = 2131821522;
    public static final int stringRes1000120 = 2131821523;
    public static final int stringRes1000121 = 2131821524;
    public static final int stringRes1000122 = 2131821525;
    /**
     * stringRes1000122 is 2131821525: the 2131821506 of stringRes1000103 plus the 19 steps between
     * the two names.
     */
    public static final int stringRes1000123 = 2131821526;
    public static final int stringRes1000124 = 2131821527;
    public static final int stringRes1000125 = 2131821528;
    public static final int stringRes1000126 = 2131821529;
    public static final int stringRes1000127 = 2131821530;
    public static final int stringRes1000128 = 2131821531;
    public static final int stringRes1000129 = 2131821532;
    public static final int stringRes1000130 = 2131821533;
    public static final int stringRes1000131 = 2131821534;
    public static final int stringRes1000132 = 2131821535;
    public static final int stringRes1000133 = 2131821536;
    public static final int stringRes1000134 = 2131821537;
    public static final int stringRes1000135 = 2131821538;
    public static final int stringRes1000136 = 2131821539;
    public static final int stringRes1000137 = 2131821540;
    public static final int stringRes1000138 = 2131821541;
    /**
     * stringRes1000139 at 2131821542 is second-last; a name that sorts after stringRes1000140
     * would take 2131821544 to keep the run unbroken, and the int range leaves 2147483647 −
     * 2131821543 = 15662104 numbers above the last value.
     */
    public static final int stringRes1000139 = 2131821542;
    /**
     * Last value of the run. From 2131821048 up to here there are 496 numbers. The 494 initialized
     * fields in this class each use one of them, and the two blank finals take the other two.
     */
    public static final int stringRes1000140 = 2131821543;

    static {
        // The static block runs once during class initialization; until then both fields read as
        // the int default 0, which a read during a circular initialization of this class could
        // observe. stringRes1000101 takes the lower of the two free numbers, matching the textual
        // order of the names.
        stringRes1000101 = 2131821504;
        // 2131821505 sits one above stringRes1000101 and one below stringRes1000103 at 2131821506,
        // and with it every number from 2131821048 to 2131821543 belongs to exactly one field.
        stringRes1000102 = 2131821505;
    }
}
