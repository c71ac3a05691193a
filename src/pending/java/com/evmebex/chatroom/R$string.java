/*
 * Declares a final class of public static final int constants, named as string resource IDs, whose
 * assigned values rise by exactly one per declaration from 2131821032 up to 2131821528. The
 * declaration order, and with it the numbering, follows the lexical sort of the field names rather
 * than the numbers inside those names. The class has no methods, no mutable state and no required
 * call order: callers only read the fields statically. Every initializer is a compile-time
 * constant, so javac copies each value into every class that reads it, and an edited value only
 * reaches those classes after they are recompiled.
 */
package com.evmebex.chatroom;

/**
 * Being final, the class cannot be subclassed, and since no constructor is declared Java supplies
 * a public no-argument one; an instance would carry no state, because every field is static.
 */
public final class R$string {

    /**
     * The lowest value in the class, 2131821032. Each following initialized field is one higher
     * than the field declared just before it, so this value anchors the whole sequence.
     */
    public static final int stringResId0586 = 2131821032;

    /**
     * The value is 2131821033, one above stringResId0586, which matches the one-step rise in the
     * name suffix, 0586 to 0587. This match does not hold in general, as the next field shows.
     */
    public static final int stringResId0587 = 2131821033;

    /**
     * The suffix jumps by seven, from 0587 to 0594, yet the value rises by only one, from
     * 2131821033 to 2131821034. A value therefore cannot be computed from the number in a field's
     * name.
     */
    public static final int stringResId0594 = 2131821034;

    public static final int stringResId0595 = 2131821035;

    public static final int stringResId0596 = 2131821036;

    public static final int stringResId0597 = 2131821037;

    public static final int stringResId0598 = 2131821038;

    public static final int stringResId0599 = 2131821039;

    public static final int stringResId0600 = 2131821040;

    public static final int stringResId0601 = 2131821041;

    public static final int stringResId0602 = 2131821042;

    public static final int stringResId0603 = 2131821043;

    /**
     * From stringResId0594 through stringResId0617 the suffix and the value move in step. Here,
     * for example, 2131821044 minus 604 and 2131821034 minus 594 both give 2131820440, a fixed
     * offset that holds only inside this unbroken run.
     */
    public static final int stringResId0604 = 2131821044;

    public static final int stringResId0605 = 2131821045;

    public static final int stringResId0606 = 2131821046;

    public static final int stringResId0607 = 2131821047;

    public static final int stringResId0608 = 2131821048;

    public static final int stringResId0609 = 2131821049;

    public static final int stringResId0610 = 2131821050;

    public static final int stringResId0611 = 2131821051;

    public static final int stringResId0612 = 2131821052;

    public static final int stringResId0613 = 2131821053;

    public static final int stringResId0614 = 2131821054;

    public static final int stringResId0615 = 2131821055;

    public static final int stringResId0616 = 2131821056;

    public static final int stringResId0617 = 2131821057;

    /**
     * The suffix skips 0618, so this offset breaks: 2131821058 minus 619 is 2131820439, one less
     * than in the run above, even though the value is still only one above stringResId0617.
     */
    public static final int stringResId0619 = 2131821058;

    /**
     * The suffix moves from 0619 to 0622 while the value still rises by one, to 2131821059, so the
     * offset now drops to 2131820437.
     */
    public static final int stringResId0622 = 2131821059;

    public static final int stringResId0623 = 2131821060;

    public static final int stringResId0625 = 2131821061;

    public static final int stringResId0626 = 2131821062;

    public static final int stringResId0627 = 2131821063;

    public static final int stringResId0628 = 2131821064;

    public static final int stringResId0629 = 2131821065;

    public static final int stringResId0630 = 2131821066;

    public static final int stringResId0631 = 2131821067;

    public static final int stringResId0632 = 2131821068;

    public static final int stringResId0633 = 2131821069;

    public static final int stringResId0634 = 2131821070;

    public static final int stringResId0635 = 2131821071;

    public static final int stringResId0636 = 2131821072;

    public static final int stringResId0637 = 2131821073;

    public static final int stringResId0638 = 2131821074;

    public static final int stringResId0639 = 2131821075;

    public static final int stringResId0640 = 2131821076;

    public static final int stringResId0641 = 2131821077;

    public static final int stringResId0642 = 2131821078;

    public static final int stringResId0643 = 2131821079;

    public static final int stringResId0644 = 2131821080;

    public static final int stringResId0645 = 2131821081;

    public static final int stringResId0646 = 2131821082;

    /**
     * The suffix moves from 0646 to 0649, a step of three, but 2131821083 is still only one above
     * the 2131821082 held by stringResId0646.
     */
    public static final int stringResId0649 = 2131821083;

    public static final int stringResId0650 = 2131821084;

    public static final int stringResId0651 = 2131821085;

    public static final int stringResId0653 = 2131821086;

    public static final int stringResId0654 = 2131821087;

    public static final int stringResId0655 = 2131821088;

    public static final int stringResId0656 = 2131821089;

    public static final int stringResId0657 = 2131821090;

    public static final int stringResId0658 = 2131821091;

    public static final int stringResId0659 = 2131821092;

    public static final int stringResId0660 = 2131821093;

    public static final int stringResId0661 = 2131821094;

    public static final int stringResId0662 = 2131821095;

    public static final int stringResId0663 = 2131821096;

    public static final int stringResId0664 = 2131821097;

    public static final int stringResId0665 = 2131821098;

    public static final int stringResId0666 = 2131821099;

    public static final int stringResId0667 = 2131821100;

    public static final int stringResId0668 = 2131821101;

    public static final int stringResId0669 = 2131821102;

    public static final int stringResId0670 = 2131821103;

    public static final int stringResId0671 = 2131821104;

    public static final int stringResId0672 = 2131821105;

    /**
     * The suffix jumps by six, from 0672 to 0678, while the value goes from 2131821105 to
     * 2131821106. The spacing of the values depends only on declaration order.
     */
    public static final int stringResId0678 = 2131821106;

    public static final int stringResId0679 = 2131821107;

    public static final int stringResId0682 = 2131821108;

    public static final int stringResId0684 = 2131821109;

    public static final int stringResId0685 = 2131821110;

    public static final int stringResId0687 = 2131821111;

    public static final int stringResId0688 = 2131821112;

    public static final int stringResId0691 = 2131821113;

    public static final int stringResId0692 = 2131821114;

    public static final int stringResId0694 = 2131821115;

    public static final int stringResId0695 = 2131821116;

    public static final int stringResId0696 = 2131821117;

    public static final int stringResId0697 = 2131821118;

    public static final int stringResId0699 = 2131821119;

    /**
     * The suffix moves from 0699 to 0703, a step of four; the value is 2131821120, one above
     * stringResId0699.
     */
    public static final int stringResId0703 = 2131821120;

    public static final int stringResId0705 = 2131821121;

    public static final int stringResId0706 = 2131821122;

    public static final int stringResId0707 = 2131821123;

    public static final int stringResId0708 = 2131821124;

    public static final int stringResId0709 = 2131821125;

    public static final int stringResId0710 = 2131821126;

    public static final int stringResId0711 = 2131821127;

    public static final int stringResId0712 = 2131821128;

    public static final int stringResId0713 = 2131821129;

    public static final int stringResId0714 = 2131821130;

    public static final int stringResId0715 = 2131821131;

    public static final int stringResId0716 = 2131821132;

    public static final int stringResId0717 = 2131821133;

    public static final int stringResId0718 = 2131821134;

    public static final int stringResId0719 = 2131821135;

    public static final int stringResId0720 = 2131821136;

    public static final int stringResId0721 = 2131821137;

    public static final int stringResId0722 = 2131821138;

    public static final int stringResId0723 = 2131821139;

    public static final int stringResId0724 = 2131821140;

    public static final int stringResId0725 = 2131821141;

    public static final int stringResId0726 = 2131821142;

    public static final int stringResId0727 = 2131821143;

    public static final int stringResId0728 = 2131821144;

    public static final int stringResId0729 = 2131821145;

    public static final int stringResId0730 = 2131821146;

    public static final int stringResId0731 = 2131821147;

    public static final int stringResId0732 = 2131821148;

    public static final int stringResId0733 = 2131821149;

    public static final int stringResId0734 = 2131821150;

    public static final int stringResId0735 = 2131821151;

    public static final int stringResId0736 = 2131821152;

    public static final int stringResId0737 = 2131821153;

    public static final int stringResId0738 = 2131821154;

    public static final int stringResId0739 = 2131821155;

    public static final int stringResId0740 = 2131821156;

    public static final int stringResId0741 = 2131821157;

    public static final int stringResId0742 = 2131821158;

    public static final int stringResId0743 = 2131821159;

    public static final int stringResId0744 = 2131821160;

    public static final int stringResId0745 = 2131821161;

    public static final int stringResId0746 = 2131821162;

    public static final int stringResId0747 = 2131821163;

    /**
     * The suffix skips 0748 and goes from 0747 to 0749; the value 2131821164 is one above
     * 2131821163.
     */
    public static final int stringResId0749 = 2131821164;

    public static final int stringResId0750 = 2131821165;

    public static final int stringResId0751 = 2131821166;

    public static final int stringResId0752 = 2131821167;

    public static final int stringResId0753 = 2131821168;

    public static final int stringResId0754 = 2131821169;

    public static final int stringResId0755 = 2131821170;

    public static final int stringResId0756 = 2131821171;

    public static final int stringResId0757 = 2131821172;

    public static final int stringResId0758 = 2131821173;

    public static final int stringResId0759 = 2131821174;

    public static final int stringResId0760 = 2131821175;

    public static final int stringResId0761 = 2131821176;

    public static final int stringResId0762 = 2131821177;

    public static final int stringResId0763 = 2131821178;

    public static final int stringResId0764 = 2131821179;

    public static final int stringResId0765 = 2131821180;

    public static final int stringResId0766 = 2131821181;

    public static final int stringResId0768 = 2131821182;

    public static final int stringResId0769 = 2131821183;

    public static final int stringResId0770 = 2131821184;

    public static final int stringResId0771 = 2131821185;

    public static final int stringResId0772 = 2131821186;

    /**
     * The widest suffix gap in the four-digit series, from 0772 to 0782, is ten, but the value
     * rises only from 2131821186 to 2131821187.
     */
    public static final int stringResId0782 = 2131821187;

    public static final int stringResId0783 = 2131821188;

    public static final int stringResId0785 = 2131821189;

    public static final int stringResId0786 = 2131821190;

    public static final int stringResId0787 = 2131821191;

    public static final int stringResId0788 = 2131821192;

    public static final int stringResId0790 = 2131821193;

    public static final int stringResId0791 = 2131821194;

    public static final int stringResId0792 = 2131821195;

    public static final int stringResId0793 = 2131821196;

    public static final int stringResId0794 = 2131821197;

    public static final int stringResId0795 = 2131821198;

    public static final int stringResId0796 = 2131821199;

    public static final int stringResId0797 = 2131821200;

    public static final int stringResId0798 = 2131821201;

    public static final int stringResId0799 = 2131821202;

    /**
     * The suffix moves from 0799 to 0803; the value 2131821203 is one above 2131821202.
     */
    public static final int stringResId0803 = 2131821203;

    public static final int stringResId0804 = 2131821204;

    public static final int stringResId0805 = 2131821205;

    public static final int stringResId0806 = 2131821206;

    public static final int stringResId0807 = 2131821207;

    public static final int stringResId0808 = 2131821208;

    public static final int stringResId0810 = 2131821209;

    public static final int stringResId0811 = 2131821210;

    public static final int stringResId0812 = 2131821211;

    public static final int stringResId0813 = 2131821212;

    public static final int stringResId0814 = 2131821213;

    public static final int stringResId0815 = 2131821214;

    public static final int stringResId0816 = 2131821215;

    public static final int stringResId0817 = 2131821216;

    /**
     * This field sits right after stringResId0817 because the names sort as text, and "0817" sorts
     * before "08171". Its value, 2131821217, is one above the 2131821216 of stringResId0817, even
     * though 8171 is numerically far larger than 817.
     */
    public static final int stringResId08171 = 2131821217;

    public static final int stringResId08172 = 2131821218;

    public static final int stringResId08173 = 2131821219;

    public static final int resString08174 = 2131821220;

    public static final int stringResId08175 = 2131821221;

    public static final int stringResId08176 = 2131821222;

    public static final int stringResId08177 = 2131821223;

    public static final int stringResId08178 = 2131821224;

    public static final int stringResId08179 = 2131821225;

    /**
     * Sorting as text puts "0818" after "08179" and before "08180". The values follow that order:
     * stringResId08179 is 2131821225, this field is 2131821226 and stringResId08180 is 2131821227.
     */
    public static final int stringResId0818 = 2131821226;

    /**
     * The five-digit suffixes resume after stringResId0818, which again shows that a field's
     * position comes from text order and not from the numeric value of its suffix.
     */
    public static final int stringResId08180 = 2131821227;

    public static final int stringResId08181 = 2131821228;

    public static final int resString08182 = 2131821229;

    public static final int resString08183 = 2131821230;

    public static final int resString08184 = 2131821231;

    public static final int resString08185 = 2131821232;

    public static final int resString08186 = 2131821233;

    public static final int stringResId08187 = 2131821234;

    public static final int stringResId08188 = 2131821235;

    public static final int resString08189 = 2131821236;

    public static final int stringResId0819 = 2131821237;

    public static final int resString08190 = 2131821238;

    public static final int resString08191 = 2131821239;

    public static final int stringResId0820 = 2131821240;

    public static final int stringResId0821 = 2131821241;

    public static final int stringResId0822 = 2131821242;

    public static final int stringResId0823 = 2131821243;

    public static final int stringResId0824 = 2131821244;

    public static final int stringResId0825 = 2131821245;

    public static final int stringResId0826 = 2131821246;

    public static final int stringResId0827 = 2131821247;

    public static final int stringResId0828 = 2131821248;

    public static final int stringResId0829 = 2131821249;

    public static final int stringResId0830 = 2131821250;

    public static final int stringResId0831 = 2131821251;

    public static final int stringResId0832 = 2131821252;

    public static final int stringResId0833 = 2131821253;

    public static final int stringResId0834 = 2131821254;

    public static final int stringResId0835 = 2131821255;

    /**
     * The suffix skips 0836 and goes from 0835 to 0837; the value 2131821256 is one above
     * 2131821255.
     */
    public static final int stringResId0837 = 2131821256;

    public static final int stringResId0838 = 2131821257;

    public static final int stringResId0839 = 2131821258;

    public static final int stringResId0840 = 2131821259;

    public static final int stringResId0841 = 2131821260;

    public static final int stringResId0842 = 2131821261;

    public static final int stringResId0843 = 2131821262;

    public static final int stringResId0844 = 2131821263;

    public static final int stringResId0845 = 2131821264;

    public static final int stringResId0846 = 2131821265;

    public static final int stringResId0847 = 2131821266;

    public static final int stringResId0848 = 2131821267;

    public static final int stringResId0849 = 2131821268;

    public static final int stringResId0850 = 2131821269;

    public static final int stringResId0851 = 2131821270;

    public static final int stringResId0852 = 2131821271;

    public static final int stringResId0853 = 2131821272;

    public static final int stringResId0854 = 2131821273;

    public static final int stringResId0855 = 2131821274;

    public static final int stringResId0856 = 2131821275;

    public static final int stringResId0857 = 2131821276;

    public static final int stringResId0858 = 2131821277;

    public static final int stringResId0859 = 2131821278;

    public static final int stringResId0860 = 2131821279;

    public static final int stringResId0861 = 2131821280;

    public static final int stringResId0862 = 2131821281;

    public static final int stringResId0863 = 2131821282;

    /**
     * The suffix skips 0864 and goes from 0863 to 0865; the value 2131821283 is one above
     * 2131821282.
     */
    public static final int stringResId0865 = 2131821283;

    public static final int stringResId0866 = 2131821284;

    public static final int stringResId0867 = 2131821285;

    public static final int stringResId0868 = 2131821286;

    public static final int stringResId0869 = 2131821287;

    public static final int stringResId0870 = 2131821288;

    public static final int stringResId0871 = 2131821289;

    public static final int stringResId0872 = 2131821290;

    public static final int stringResId0873 = 2131821291;

    public static final int stringResId0874 = 2131821292;

    public static final int resString0875 = 2131821293;

    public static final int stringResId0876 = 2131821294;

    public static final int stringResId0877 = 2131821295;

    public static final int stringResId0878 = 2131821296;

    public static final int stringResId0879 = 2131821297;

    public static final int stringResId0880 = 2131821298;

    public static final int stringResId0881 = 2131821299;

    public static final int stringResId0882 = 2131821300;

    public static final int stringResId0883 = 2131821301;

    public static final int stringResId0884 = 2131821302;

    public static final int stringResId0885 = 2131821303;

    public static final int stringResId0886 = 2131821304;

    public static final int stringResId0887 = 2131821305;

    public static final int stringResId0888 = 2131821306;

    public static final int stringResId0889 = 2131821307;

    public static final int stringResId0890 = 2131821308;

    public static final int stringResId0891 = 2131821309;

    public static final int stringResId0892 = 2131821310;

    public static final int stringResId0893 = 2131821311;

    public static final int stringResId0894 = 2131821312;

    public static final int stringResId0895 = 2131821313;

    public static final int stringResId0896 = 2131821314;

    public static final int stringResId0897 = 2131821315;

    public static final int stringResId0898 = 2131821316;

    public static final int stringResId0899 = 2131821317;

    public static final int stringResId0900 = 2131821318;

    public static final int stringResId0901 = 2131821319;

    public static final int stringResId0902 = 2131821320;

    public static final int stringResId0903 = 2131821321;

    public static final int stringResId0904 = 2131821322;

    public static final int stringResId0905 = 2131821323;

    public static final int stringResId0906 = 2131821324;

    public static final int stringResId0907 = 2131821325;

    public static final int stringResId0908 = 2131821326;

    public static final int stringResId0909 = 2131821327;

    public static final int stringResId0910 = 2131821328;

    public static final int stringResId0911 = 2131821329;

    public static final int stringResId0912 = 2131821330;

    public static final int stringResId0913 = 2131821331;

    public static final int stringResId0914 = 2131821332;

    public static final int stringResId0915 = 2131821333;

    public static final int stringResId0916 = 2131821334;

    public static final int stringResId0917 = 2131821335;

    public static final int stringResId0918 = 2131821336;

    public static final int stringResId0919 = 2131821337;

    public static final int stringResId0920 = 2131821338;

    public static final int stringResId0921 = 2131821339;

    public static final int stringResId0922 = 2131821340;

    public static final int stringResId0923 = 2131821341;

    public static final int stringResId0924 = 2131821342;

    public static final int resString0925 = 2131821343;

    public static final int stringResId0926 = 2131821344;

    public static final int stringResId0927 = 2131821345;

    public static final int stringResId0928 = 2131821346;

    public static final int stringResId0929 = 2131821347;

    public static final int stringResId0930 = 2131821348;

    public static final int stringResId0931 = 2131821349;

    public static final int stringResId0932 = 2131821350;

    public static final int stringResId0933 = 2131821351;

    /**
     * The suffix skips 0934 and goes from 0933 to 0935; the value 2131821352 is one above
     * 2131821351.
     */
    public static final int stringResId0935 = 2131821352;

    public static final int stringResId0936 = 2131821353;

    public static final int stringResId0937 = 2131821354;

    public static final int stringResId0938 = 2131821355;

    public static final int stringResId0939 = 2131821356;

    /**
     * The suffix skips 0940 and goes from 0939 to 0941; the value 2131821357 is one above
     * 2131821356.
     */
    public static final int stringResId0941 = 2131821357;

    public static final int stringResId0942 = 2131821358;

    public static final int stringResId0943 = 2131821359;

    public static final int stringResId0944 = 2131821360;

    public static final int stringResId0945 = 2131821361;

    public static final int stringResId0946 = 2131821362;

    public static final int stringResId0947 = 2131821363;

    public static final int stringResId0948 = 2131821364;

    public static final int stringResId0949 = 2131821365;

    public static final int stringResId0950 = 2131821366;

    public static final int stringResId0951 = 2131821367;

    public static final int stringResId0952 = 2131821368;

    public static final int stringResId0953 = 2131821369;

    public static final int stringResId0954 = 2131821370;

    public static final int stringResId0955 = 2131821371;

    public static final int stringResId0956 = 2131821372;

    public static final int stringResId0957 = 2131821373;

    public static final int stringResId0958 = 2131821374;

    public static final int stringResId0959 = 2131821375;

    public static final int stringResId0960 = 2131821376;

    public static final int stringResId0961 = 2131821377;

    public static final int stringResId0962 = 2131821378;

    public static final int stringResId0963 = 2131821379;

    public static final int stringResId0964 = 2131821380;

    public static final int stringResId0965 = 2131821381;

    public static final int stringResId0966 = 2131821382;

    public static final int stringResId0967 = 2131821383;

    public static final int stringResId0968 = 2131821384;

    public static final int stringResId0969 = 2131821385;

    public static final int stringResId0970 = 2131821386;

    public static final int stringResId0971 = 2131821387;

    public static final int stringResId0972 = 2131821388;

    public static final int stringResId0973 = 2131821389;

    public static final int stringResId0974 = 2131821390;

    public static final int stringResId0975 = 2131821391;

    public static final int stringResId0976 = 2131821392;

    public static final int stringResId0977 = 2131821393;

    public static final int stringResId0978 = 2131821394;

    public static final int stringResId0979 = 2131821395;

    public static final int stringResId0980 = 2131821396;

    public static final int stringResId0981 = 2131821397;

    public static final int stringResId0982 = 2131821398;

    public static final int stringResId0983 = 2131821399;

    public static final int stringResId0984 = 2131821400;

    /**
     * The last field with a four-digit suffix, holding 2131821401. Every name from here on starts
     * with "1", which sorts after "0".
     */
    public static final int stringResId0985 = 2131821401;

    /**
     * The suffix jumps from 0985 to 1000001 because "0985" sorts before "1000001" as text. The
     * value still rises by only one, to 2131821402, so the size of a suffix says nothing about
     * where its value lies.
     */
    public static final int stringResId1000001 = 2131821402;

    public static final int stringResId1000002 = 2131821403;

    public static final int stringResId1000003 = 2131821404;

    public static final int stringResId1000004 = 2131821405;

    public static final int stringResId1000005 = 2131821406;

    public static final int stringResId1000006 = 2131821407;

    public static final int stringResId1000007 = 2131821408;

    public static final int stringResId1000008 = 2131821409;

    public static final int resString1000009 = 2131821410;

    /**
     * Values keep their one-per-declaration spacing in this seven-digit series. This field,
     * 2131821411, is nine declarations after stringResId1000001 and so nine above 2131821402.
     */
    public static final int stringResId1000010 = 2131821411;

    public static final int resString1000011 = 2131821412;

    public static final int resString1000012 = 2131821413;

    public static final int stringResId1000013 = 2131821414;

    public static final int resString1000014 = 2131821415;

    public static final int resString1000015 = 2131821416;

    public static final int resString1000016 = 2131821417;

    public static final int resString1000017 = 2131821418;

    public static final int resString1000018 = 2131821419;

    public static final int resString1000019 = 2131821420;

    public static final int stringResId1000020 = 2131821421;

    public static final int stringResId1000021 = 2131821422;

    public static final int stringResId1000022 = 2131821423;

    public static final int stringResId1000023 = 2131821424;

    public static final int stringResId1000024 = 2131821425;

    public static final int stringResId1000025 = 2131821426;

    public static final int stringResId1000026 = 2131821427;

    public static final int resString1000027 = 2131821428;

    public static final int resString1000028 = 2131821429;

    public static final int resString1000029 = 2131821430;

    public static final int resString1000030 = 2131821431;

    public static final int resString1000031 = 2131821432;

    public static final int resString1000032 = 2131821433;

    public static final int resString1000033 = 2131821434;

    public static final int stringResId1000034 = 2131821435;

    public static final int stringResId1000035 = 2131821436;

    public static final int stringResId1000036 = 2131821437;

    public static final int resString1000037 = 2131821438;

    public static final int stringResId1000038 = 2131821439;

    public static final int stringResId1000039 = 2131821440;

    public static final int stringResId1000040 = 2131821441;

    public static final int stringResId1000041 = 2131821442;

    public static final int stringResId1000042 = 2131821443;

    public static final int stringResId1000043 = 2131821444;

    public static final int stringResId1000044 = 2131821445;

    public static final int stringResId1000045 = 2131821446;

    public static final int stringResId1000046 = 2131821447;

    public static final int resString1000047 = 2131821448;

    public static final int stringResId1000048 = 2131821449;

    public static final int stringResId1000049 = 2131821450;

    public static final int resString1000050 = 2131821451;

    public static final int resString1000051 = 2131821452;

    public static final int resString1000052 = 2131821453;

    public static final int stringResId1000053 = 2131821454;

    public static final int stringResId1000054 = 2131821455;

    public static final int stringResId1000055 = 2131821456;

    public static final int resString1000056 = 2131821457;

    public static final int resString1000057 = 2131821458;

    public static final int resString1000058 = 2131821459;

    public static final int stringResId1000059 = 2131821460;

    public static final int stringResId1000060 = 2131821461;

    public static final int stringResId1000061 = 2131821462;

    public static final int stringResId1000062 = 2131821463;

    public static final int stringResId1000063 = 2131821464;

    public static final int stringResId1000064 = 2131821465;

    public static final int stringResId1000065 = 2131821466;

    public static final int stringResId1000066 = 2131821467;

    public static final int stringResId1000067 = 2131821468;

    public static final int stringResId1000068 = 2131821469;

    public static final int stringResId1000069 = 2131821470;

    public static final int resString1000070 = 2131821471;

    public static final int stringResId1000071 = 2131821472;

    public static final int resString1000072 = 2131821473;

    public static final int stringResId1000073 = 2131821474;

    public static final int resString1000074 = 2131821475;

    public static final int resString1000075 = 2131821476;

    public static final int stringResId1000076 = 2131821477;

    public static final int resString1000077 = 2131821478;

    public static final int stringResId1000078 = 2131821479;

    public static final int stringResId1000079 = 2131821480;

    public static final int stringResId1000080 = 2131821481;

    public static final int stringResId1000081 = 2131821482;

    public static final int stringResId1000082 = 2131821483;

    public static final int stringResId1000083 = 2131821484;

    public static final int stringResId1000084 = 2131821485;

    public static final int resString1000085 = 2131821486;

    public static final int resString1000086 = 2131821487;

    public static final int stringResId1000087 = 2131821488;

    public static final int stringResId1000088 = 2131821489;

    public static final int stringResId1000089 = 2131821490;

    public static final int resString1000090 = 2131821491;

    public static final int resString1000091 = 2131821492;

    public static final int resString10000911 = 2131821493;

    public static final int resString1000092 = 2131821494;

    public static final int resString1000093 = 2131821495;

    public static final int resString1000094 = 2131821496;

    public static final int resString1000095 = 2131821497;

    public static final int resString10000950 = 2131821498;

    /**
     * This field starts an unbroken run through stringResId1000101 in which suffix and value rise
     * together: 2131821499 minus 1000096 and 2131821504 minus 1000101 both give 2130821403.
     */
    public static final int stringResId1000096 = 2131821499;

    public static final int stringResId1000097 = 2131821500;

    public static final int stringResId1000098 = 2131821501;

    public static final int stringResId1000099 = 2131821502;

    public static final int stringResId1000100 = 2131821503;

    public static final int stringResId1000101 = 2131821504;

    public static final int resString1000102 = 2131821505;

    public static final int resString1000103 = 2131821506;

    public static final int stringResId1000104 = 2131821507;

    public static final int stringResId1000105 = 2131821508;

    public static final int stringResId1000106 = 2131821509;

    public static final int stringResId1000107 = 2131821510;

    public static final int resString1000108 = 2131821511;

    /**
     * From here to the end of the class the offset is also fixed: 2131821512 minus 1000109 is
     * 2130821403. It is not the same offset as at stringResId1000001, where 2131821402 minus
     * 1000001 gives 2130821401.
     */
    public static final int stringResId1000109 = 2131821512;

    public static final int stringResId1000110 = 2131821513;

    public static final int stringResId1000111 = 2131821514;

    public static final int stringResId1000112 = 2131821515;

    public static final int stringResId1000113 = 2131821516;

    public static final int stringResId1000114 = 2131821517;

    public static final int stringResId1000115 = 2131821518;

    public static final int stringResId1000116 = 2131821519;

    public static final int stringResId1000117 = 2131821520;

    public static final int stringResId1000118 = 2131821521;

    /**
     * No two fields share a value, since each is one above the field before it. That matters
     * because these constants are compile-time constants that can serve as switch case labels, and
     * a switch that listed two equal constants would fail to compile with a duplicate case label.
     */
    public static final int stringResId1000119 = 2131821522;

    public static final int stringResId1000120 = 2131821523;

    public static final int stringResId1000121 = 2131821524;

    public static final int stringResId1000122 = 2131821525;

    public static final int stringResId1000123 = 2131821526;

    public static final int stringResId1000124 = 2131821527;

    /**
     * The highest value in the class, 2131821528. It is 496 above the first value, 2131821032, and
     * it still leaves 15662119 below Integer.MAX_VALUE (2147483647), so every constant fits in an
     * int without overflow.
     */
    public static final int stringResId1000125 = 2131821528;
}
