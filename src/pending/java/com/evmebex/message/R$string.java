/*
 * Holds 498 named int constants whose values form one unbroken run from 0x7f1101fd to 0x7f1103ee,
 * rising by exactly one per declaration in the order written. The class has no methods and no
 * mutable state, so there is no call order to respect. Other code reads a field by name and passes
 * its int wherever an identifier is wanted. Each field is a static final int with a constant
 * initializer, so Java treats it as a compile-time constant and copies the number into every class
 * that references it when that class is compiled.
 */
package com.evmebex.message;

// String resource identifiers.
public final class R$string {

    /**
     * This is the lowest value in the run, and each later field equals it plus its distance in
     * declarations below it. The last field, 497 declarations further down, is therefore
     * 0x7f1101fd + 497 = 0x7f1103ee. Changing this number alone breaks that arithmetic for every
     * field after it.
     */
    public static final int stringResource0613 = 0x7f1101fd;
    /**
     * The upper sixteen bits, 0x7f11, are the same in every field. Only the low part moves, from
     * 0x01fd here up to 0x03ee at the end. Any comparison or range check built on these values
     * needs only that low part to tell them apart.
     */
    public static final int stringResource0614 = 0x7f1101fe;
    public static final int stringResource0615 = 0x7f1101ff;
    /**
     * The low part carries from 0x01ff to 0x0200 here. This is ordinary hex arithmetic, 0x7f1101ff
     * + 1 = 0x7f110200, not a jump in the sequence.
     */
    public static final int stringResource0616 = 0x7f110200;
    public static final int stringResource0617 = 0x7f110201;
    /**
     * The name skips suffix 0618, but the value does not skip: stringResource0617 is 0x7f110201
     * and this field is 0x7f110202. Name suffixes are therefore not offsets into the value range,
     * and working out a value from a name's digits would give the wrong number.
     */
    public static final int stringResource0619 = 0x7f110202;
    /**
     * Two suffixes, 0620 and 0621, have no field. The value still rises by exactly one, from
     * 0x7f110202 to 0x7f110203, so a gap in names never leaves a gap in values.
     */
    public static final int stringResource0622 = 0x7f110203;
    public static final int stringResource0623 = 0x7f110204;
    public static final int stringResource0625 = 0x7f110205;
    public static final int stringResource0626 = 0x7f110206;
    public static final int stringResource0627 = 0x7f110207;
    public static final int stringResource0628 = 0x7f110208;
    public static final int stringResource0629 = 0x7f110209;
    public static final int stringResource0630 = 0x7f11020a;
    public static final int stringResource0631 = 0x7f11020b;
    public static final int stringResource0632 = 0x7f11020c;
    public static final int stringResource0633 = 0x7f11020d;
    public static final int stringResource0634 = 0x7f11020e;
    public static final int stringResource0635 = 0x7f11020f;
    public static final int stringResource0636 = 0x7f110210;
    public static final int stringResource0637 = 0x7f110211;
    public static final int stringResource0638 = 0x7f110212;
    public static final int stringResource0639 = 0x7f110213;
    public static final int stringResource0640 = 0x7f110214;
    public static final int stringResource0641 = 0x7f110215;
    public static final int stringResource0642 = 0x7f110216;
    public static final int stringResource0643 = 0x7f110217;
    public static final int stringResource0644 = 0x7f110218;
    public static final int stringResource0645 = 0x7f110219;
    public static final int stringResource0646 = 0x7f11021a;
    /**
     * Suffixes 0647 and 0648 have no field, yet stringResource0646 at 0x7f11021a is followed
     * directly by this field at 0x7f11021b.
     */
    public static final int stringResource0649 = 0x7f11021b;
    public static final int stringResource0650 = 0x7f11021c;
    public static final int stringResource0651 = 0x7f11021d;
    public static final int stringResource0653 = 0x7f11021e;
    public static final int stringResource0654 = 0x7f11021f;
    public static final int stringResource0655 = 0x7f110220;
    public static final int stringResource0656 = 0x7f110221;
    public static final int stringResource0657 = 0x7f110222;
    public static final int stringResource0658 = 0x7f110223;
    public static final int stringResource0659 = 0x7f110224;
    public static final int stringResource0660 = 0x7f110225;
    public static final int stringResource0661 = 0x7f110226;
    public static final int stringResource0662 = 0x7f110227;
    public static final int stringResource0663 = 0x7f110228;
    public static final int stringResource0664 = 0x7f110229;
    public static final int stringResource0665 = 0x7f11022a;
    public static final int stringResource0666 = 0x7f11022b;
    public static final int stringResource0667 = 0x7f11022c;
    public static final int stringResource0668 = 0x7f11022d;
    public static final int stringResource0669 = 0x7f11022e;
    public static final int stringResource0670 = 0x7f11022f;
    public static final int stringResource0671 = 0x7f110230;
    public static final int stringResource0672 = 0x7f110231;
    /**
     * The names jump six, from 0672 to 0678, while the value moves only from 0x7f110231 to
     * 0x7f110232. A lookup for a suffix such as 0675 finds no field, and no value in the run is
     * held back for it.
     */
    public static final int stringResource0678 = 0x7f110232;
    public static final int stringResource0679 = 0x7f110233;
    public static final int stringResource0682 = 0x7f110234;
    public static final int stringResource0684 = 0x7f110235;
    public static final int stringResource0685 = 0x7f110236;
    public static final int stringResource0687 = 0x7f110237;
    public static final int stringResource0688 = 0x7f110238;
    public static final int stringResource0691 = 0x7f110239;
    public static final int stringResource0692 = 0x7f11023a;
    public static final int stringResource0694 = 0x7f11023b;
    public static final int stringResource0695 = 0x7f11023c;
    public static final int stringResource0696 = 0x7f11023d;
    public static final int stringResource0697 = 0x7f11023e;
    public static final int stringResource0699 = 0x7f11023f;
    /**
     * The four suffixes 0700 through 0702 are absent and 0704 is absent just below. Values keep
     * counting one at a time: 0699 is 0x7f11023f, this is 0x7f110240, and 0705 is 0x7f110241.
     */
    public static final int stringResource0703 = 0x7f110240;
    public static final int stringResource0705 = 0x7f110241;
    public static final int stringResource0706 = 0x7f110242;
    public static final int stringResource0707 = 0x7f110243;
    public static final int stringResource0708 = 0x7f110244;
    public static final int stringResource0709 = 0x7f110245;
    public static final int stringResource0710 = 0x7f110246;
    public static final int stringResource0711 = 0x7f110247;
    public static final int stringResource0712 = 0x7f110248;
    public static final int stringResource0713 = 0x7f110249;
    public static final int stringResource0714 = 0x7f11024a;
    public static final int stringResource0715 = 0x7f11024b;
    public static final int stringResource0716 = 0x7f11024c;
    public static final int stringResource0717 = 0x7f11024d;
    public static final int stringResource0718 = 0x7f11024e;
    public static final int stringResource0719 = 0x7f11024f;
    public static final int stringResource0720 = 0x7f110250;
    public static final int stringResource0721 = 0x7f110251;
    public static final int stringResource0722 = 0x7f110252;
    public static final int stringResource0723 = 0x7f110253;
    public static final int stringResource0724 = 0x7f110254;
    public static final int stringResource0725 = 0x7f110255;
    public static final int stringResource0726 = 0x7f110256;
    public static final int stringResource0727 = 0x7f110257;
    public static final int stringResource0728 = 0x7f110258;
    public static final int stringResource0729 = 0x7f110259;
    public static final int stringResource0730 = 0x7f11025a;
    public static final int stringResource0731 = 0x7f11025b;
    public static final int stringResource0732 = 0x7f11025c;
    public static final int stringResource0733 = 0x7f11025d;
    public static final int stringResource0734 = 0x7f11025e;
    public static final int stringResource0735 = 0x7f11025f;
    public static final int stringResource0736 = 0x7f110260;
    public static final int stringResource0737 = 0x7f110261;
    public static final int stringResource0738 = 0x7f110262;
    public static final int stringResource0739 = 0x7f110263;
    public static final int stringResource0740 = 0x7f110264;
    public static final int stringResource0741 = 0x7f110265;
    public static final int stringResource0742 = 0x7f110266;
    public static final int stringResource0743 = 0x7f110267;
    public static final int stringResource0744 = 0x7f110268;
    public static final int stringResource0745 = 0x7f110269;
    public static final int stringResource0746 = 0x7f11026a;
    public static final int stringResource0747 = 0x7f11026b;
    public static final int stringResource0749 = 0x7f11026c;
    public static final int stringResource0750 = 0x7f11026d;
    public static final int stringResource0751 = 0x7f11026e;
    public static final int stringResource0752 = 0x7f11026f;
    public static final int stringResource0753 = 0x7f110270;
    public static final int stringResource0754 = 0x7f110271;
    public static final int stringResource0755 = 0x7f110272;
    public static final int stringResource0756 = 0x7f110273;
    public static final int stringResource0757 = 0x7f110274;
    public static final int stringResource0758 = 0x7f110275;
    public static final int stringResource0759 = 0x7f110276;
    public static final int stringResource0760 = 0x7f110277;
    public static final int stringResource0761 = 0x7f110278;
    public static final int stringResource0762 = 0x7f110279;
    public static final int stringResource0763 = 0x7f11027a;
    public static final int stringResource0764 = 0x7f11027b;
    public static final int stringResource0765 = 0x7f11027c;
    public static final int stringResource0766 = 0x7f11027d;
    public static final int stringResource0768 = 0x7f11027e;
    public static final int stringResource0769 = 0x7f11027f;
    public static final int stringResource0770 = 0x7f110280;
    public static final int stringResource0771 = 0x7f110281;
    public static final int stringResource0772 = 0x7f110282;
    /**
     * This is the widest name gap among the four-digit suffixes, from 0772 straight to 0782. The
     * value steps only from 0x7f110282 to 0x7f110283.
     */
    public static final int stringResource0782 = 0x7f110283;
    public static final int stringResource0783 = 0x7f110284;
    public static final int stringResource0785 = 0x7f110285;
    public static final int stringResource0786 = 0x7f110286;
    public static final int stringResource0787 = 0x7f110287;
    public static final int stringResource0788 = 0x7f110288;
    public static final int stringResource0790 = 0x7f110289;
    public static final int stringResource0791 = 0x7f11028a;
    public static final int stringResource0792 = 0x7f11028b;
    public static final int stringResource0793 = 0x7f11028c;
    public static final int stringResource0794 = 0x7f11028d;
    public static final int stringResource0795 = 0x7f11028e;
    public static final int stringResource0796 = 0x7f11028f;
    public static final int stringResource0797 = 0x7f110290;
    public static final int stringResource0798 = 0x7f110291;
    public static final int stringResource0799 = 0x7f110292;
    /**
     * Suffixes 0800 through 0802 have no field. The value goes from 0x7f110292 for 0799 to
     * 0x7f110293 here.
     */
    public static final int stringResource0803 = 0x7f110293;
    public static final int stringResource0804 = 0x7f110294;
    public static final int stringResource0805 = 0x7f110295;
    public static final int stringResource0806 = 0x7f110296;
    public static final int stringResource0807 = 0x7f110297;
    public static final int stringResource0808 = 0x7f110298;
    public static final int stringResource0810 = 0x7f110299;
    public static final int stringResource0811 = 0x7f11029a;
    public static final int stringResource0812 = 0x7f11029b;
    public static final int stringResource0813 = 0x7f11029c;
    public static final int stringResource0814 = 0x7f11029d;
    public static final int stringResource0815 = 0x7f11029e;
    public static final int stringResource0816 = 0x7f11029f;
    public static final int stringResource0817 = 0x7f1102a0;
    /**
     * The declarations follow the string order of the names, not their numeric order. "08171"
     * sorts after "0817" because it starts with "0817" and is longer. It sorts before "0818"
     * because its fifth character '1' comes before '8'. So it takes 0x7f1102a1, right after 0817's
     * 0x7f1102a0.
     */
    public static final int stringResource08171 = 0x7f1102a1;
    public static final int stringResource08172 = 0x7f1102a2;
    public static final int stringResource08173 = 0x7f1102a3;
    public static final int stringResource08174 = 0x7f1102a4;
    public static final int stringResource08175 = 0x7f1102a5;
    public static final int stringResource08176 = 0x7f1102a6;
    public static final int stringResource08177 = 0x7f1102a7;
    public static final int stringResource08178 = 0x7f1102a8;
    public static final int stringResource08179 = 0x7f1102a9;
    /**
     * stringResource0818 gets 0x7f1102aa, after the nine fields 08171 through 08179 have taken
     * 0x7f1102a1 through 0x7f1102a9. As numbers, 0818 is smaller than 08171, yet its value is
     * larger. Ordering these fields by value matches ordering their names as strings, not as
     * numbers.
     */
    public static final int stringResource0818 = 0x7f1102aa;
    /**
     * By the same string rule, "08180" follows "0818" as a longer string with that prefix. It
     * takes the next value, 0x7f1102ab.
     */
    public static final int stringResource08180 = 0x7f1102ab;
    public static final int stringResource08181 = 0x7f1102ac;
    public static final int stringResource08182 = 0x7f1102ad;
    public static final int stringResource08183 = 0x7f1102ae;
    public static final int stringResource08184 = 0x7f1102af;
    public static final int stringResource08185 = 0x7f1102b0;
    public static final int stringResource08186 = 0x7f1102b1;
    public static final int stringResource08187 = 0x7f1102b2;
    public static final int stringResource08188 = 0x7f1102b3;
    public static final int stringResource08189 = 0x7f1102b4;
    /**
     * The ten names 08180 through 08189 fill 0x7f1102ab through 0x7f1102b4. stringResource0819
     * then lands at 0x7f1102b5.
     */
    public static final int stringResource0819 = 0x7f1102b5;
    public static final int stringResource08190 = 0x7f1102b6;
    public static final int stringResource08191 = 0x7f1102b7;
    /**
     * Only 08190 and 08191 start with "0819", so the 0819 group spans 0x7f1102b5 through
     * 0x7f1102b7. The plain four-digit names resume here at 0x7f1102b8.
     */
    public static final int stringResource0820 = 0x7f1102b8;
    public static final int stringResource0821 = 0x7f1102b9;
    public static final int stringResource0822 = 0x7f1102ba;
    public static final int stringResource0823 = 0x7f1102bb;
    public static final int stringResource0824 = 0x7f1102bc;
    public static final int stringResource0825 = 0x7f1102bd;
    /**
     * Each step is exactly one, so no two fields share a value and any value in the range maps
     * back to exactly one name. Because they are compile-time constants with distinct values,
     * several of these fields can serve as case labels in one switch without a duplicate-label
     * error.
     */
    public static final int stringResource0826 = 0x7f1102be;
    public static final int stringResource0827 = 0x7f1102bf;
    public static final int stringResource0828 = 0x7f1102c0;
    public static final int stringResource0829 = 0x7f1102c1;
    public static final int stringResource0830 = 0x7f1102c2;
    public static final int stringResource0831 = 0x7f1102c3;
    public static final int stringResource0832 = 0x7f1102c4;
    public static final int stringResource0833 = 0x7f1102c5;
    public static final int stringResource0834 = 0x7f1102c6;
    public static final int stringResource0835 = 0x7f1102c7;
    /**
     * Suffix 0836 has no field, so 0835 at 0x7f1102c7 is followed by this field at 0x7f1102c8.
     */
    public static final int stringResource0837 = 0x7f1102c8;
    public static final int stringResource0838 = 0x7f1102c9;
    public static final int stringResource0839 = 0x7f1102ca;
    public static final int stringResource0840 = 0x7f1102cb;
    public static final int stringResource0841 = 0x7f1102cc;
    public static final int stringResource0842 = 0x7f1102cd;
    public static final int stringResource0843 = 0x7f1102ce;
    public static final int stringResource0844 = 0x7f1102cf;
    public static final int stringResource0845 = 0x7f1102d0;
    public static final int stringResource0846 = 0x7f1102d1;
    public static final int stringResource0847 = 0x7f1102d2;
    public static final int stringResource0848 = 0x7f1102d3;
    public static final int stringResource0849 = 0x7f1102d4;
    public static final int stringResource0850 = 0x7f1102d5;
    public static final int stringResource0851 = 0x7f1102d6;
    public static final int stringResource0852 = 0x7f1102d7;
    public static final int stringResource0853 = 0x7f1102d8;
    public static final int stringResource0854 = 0x7f1102d9;
    public static final int stringResource0855 = 0x7f1102da;
    public static final int stringResource0856 = 0x7f1102db;
    public static final int stringResource0857 = 0x7f1102dc;
    public static final int stringResource0858 = 0x7f1102dd;
    public static final int stringResource0859 = 0x7f1102de;
    public static final int stringResource0860 = 0x7f1102df;
    public static final int stringResource0861 = 0x7f1102e0;
    public static final int stringResource0862 = 0x7f1102e1;
    public static final int stringResource0863 = 0x7f1102e2;
    /**
     * Suffix 0864 is absent. The value steps from 0x7f1102e2 to 0x7f1102e3 as usual.
     */
    public static final int stringResource0865 = 0x7f1102e3;
    public static final int stringResource0866 = 0x7f1102e4;
    public static final int stringResource0867 = 0x7f1102e5;
    public static final int stringResource0868 = 0x7f1102e6;
    public static final int stringResource0869 = 0x7f1102e7;
    public static final int stringResource0870 = 0x7f1102e8;
    public static final int stringResource0871 = 0x7f1102e9;
    public static final int stringResource0872 = 0x7f1102ea;
    public static final int stringResource0873 = 0x7f1102eb;
    public static final int stringResource0874 = 0x7f1102ec;
    public static final int stringResource0875 = 0x7f1102ed;
    public static final int stringResource0876 = 0x7f1102ee;
    public static final int stringResource0877 = 0x7f1102ef;
    public static final int stringResource0878 = 0x7f1102f0;
    public static final int stringResource0879 = 0x7f1102f1;
    public static final int stringResource0880 = 0x7f1102f2;
    public static final int stringResource0881 = 0x7f1102f3;
    public static final int stringResource0882 = 0x7f1102f4;
    public static final int stringResource0883 = 0x7f1102f5;
    public static final int stringResource0884 = 0x7f1102f6;
    public static final int stringResource0885 = 0x7f1102f7;
    public static final int stringResource0886 = 0x7f1102f8;
    public static final int stringResource0887 = 0x7f1102f9;
    public static final int stringResource0888 = 0x7f1102fa;
    public static final int stringResource0889 = 0x7f1102fb;
    public static final int stringResource0890 = 0x7f1102fc;
    public static final int stringResource0891 = 0x7f1102fd;
    public static final int stringResource0892 = 0x7f1102fe;
    public static final int stringResource0893 = 0x7f1102ff;
    /**
     * The low part carries again, from 0x02ff for stringResource0893 to 0x0300 here, still a step
     * of one.
     */
    public static final int stringResource0894 = 0x7f110300;
    public static final int stringResource0895 = 0x7f110301;
    public static final int stringResource0896 = 0x7f110302;
    public static final int stringResource0897 = 0x7f110303;
    public static final int stringResource0898 = 0x7f110304;
    public static final int stringResource0899 = 0x7f110305;
    public static final int stringResource0900 = 0x7f110306;
    public static final int stringResource0901 = 0x7f110307;
    public static final int stringResource0902 = 0x7f110308;
    public static final int stringResource0903 = 0x7f110309;
    public static final int stringResource0904 = 0x7f11030a;
    public static final int stringResource0905 = 0x7f11030b;
    public static final int stringResource0906 = 0x7f11030c;
    public static final int stringResource0907 = 0x7f11030d;
    public static final int stringResource0908 = 0x7f11030e;
    public static final int stringResource0909 = 0x7f11030f;
    public static final int stringResource0910 = 0x7f110310;
    public static final int stringResource0911 = 0x7f110311;
    public static final int stringResource0912 = 0x7f110312;
    public static final int stringResource0913 = 0x7f110313;
    public static final int stringResource0914 = 0x7f110314;
    public static final int stringResource0915 = 0x7f110315;
    public static final int stringResource0916 = 0x7f110316;
    public static final int stringResource0917 = 0x7f110317;
    public static final int stringResource0918 = 0x7f110318;
    public static final int stringResource0919 = 0x7f110319;
    public static final int stringResource0920 = 0x7f11031a;
    public static final int stringResource0921 = 0x7f11031b;
    public static final int stringResource0922 = 0x7f11031c;
    public static final int stringResource0923 = 0x7f11031d;
    public static final int stringResource0924 = 0x7f11031e;
    public static final int stringResource0925 = 0x7f11031f;
    public static final int stringResource0926 = 0x7f110320;
    public static final int stringResource0927 = 0x7f110321;
    public static final int stringResource0928 = 0x7f110322;
    public static final int stringResource0929 = 0x7f110323;
    public static final int stringResource0930 = 0x7f110324;
    public static final int stringResource0931 = 0x7f110325;
    public static final int stringResource0932 = 0x7f110326;
    public static final int stringResource0933 = 0x7f110327;
    /**
     * Suffix 0934 is absent, and this field continues at 0x7f110328 after 0x7f110327.
     */
    public static final int stringResource0935 = 0x7f110328;
    public static final int stringResource0936 = 0x7f110329;
    public static final int stringResource0937 = 0x7f11032a;
    public static final int stringResource0938 = 0x7f11032b;
    public static final int stringResource0939 = 0x7f11032c;
    /**
     * Suffix 0940 is absent. The value moves from 0x7f11032c to 0x7f11032d.
     */
    public static final int stringResource0941 = 0x7f11032d;
    public static final int stringResource0942 = 0x7f11032e;
    public static final int stringResource0943 = 0x7f11032f;
    public static final int stringResource0944 = 0x7f110330;
    public static final int stringResource0945 = 0x7f110331;
    public static final int stringResource0946 = 0x7f110332;
    public static final int stringResource0947 = 0x7f110333;
    public static final int stringResource0948 = 0x7f110334;
    public static final int stringResource0949 = 0x7f110335;
    public static final int stringResource0950 = 0x7f110336;
    public static final int stringResource0951 = 0x7f110337;
    public static final int stringResource0952 = 0x7f110338;
    public static final int stringResource0953 = 0x7f110339;
    public static final int stringResource0954 = 0x7f11033a;
    public static final int stringResource0955 = 0x7f11033b;
    public static final int stringResource0956 = 0x7f11033c;
    public static final int stringResource0957 = 0x7f11033d;
    public static final int stringResource0958 = 0x7f11033e;
    public static final int stringResource0959 = 0x7f11033f;
    public static final int stringResource0960 = 0x7f110340;
    public static final int stringResource0961 = 0x7f110341;
    public static final int stringResource0962 = 0x7f110342;
    public static final int stringResource0963 = 0x7f110343;
    public static final int stringResource0964 = 0x7f110344;
    public static final int stringResource0965 = 0x7f110345;
    public static final int stringResource0966 = 0x7f110346;
    public static final int stringResource0967 = 0x7f110347;
    public static final int stringResource0968 = 0x7f110348;
    public static final int stringResource0969 = 0x7f110349;
    public static final int stringResource0970 = 0x7f11034a;
    public static final int stringResource0971 = 0x7f11034b;
    public static final int stringResource0972 = 0x7f11034c;
    public static final int stringResource0973 = 0x7f11034d;
    public static final int stringResource0974 = 0x7f11034e;
    public static final int stringResource0975 = 0x7f11034f;
    public static final int stringResource0976 = 0x7f110350;
    public static final int stringResource0977 = 0x7f110351;
    public static final int stringResource0978 = 0x7f110352;
    public static final int stringResource0979 = 0x7f110353;
    public static final int stringResource0980 = 0x7f110354;
    public static final int stringResource0981 = 0x7f110355;
    public static final int stringResource0982 = 0x7f110356;
    public static final int stringResource0983 = 0x7f110357;
    public static final int stringResource0984 = 0x7f110358;
    /**
     * This is the last four-digit name, at 0x7f110359. The names that follow are longer, but they
     * continue the same count rather than starting a new range.
     */
    public static final int stringResource0985 = 0x7f110359;
    /**
     * "1000001" sorts after "0985" because its first character '1' comes after '0'. The value
     * therefore goes straight from 0x7f110359 to 0x7f11035a, with no space between the two kinds
     * of name.
     */
    public static final int stringResource1000001 = 0x7f11035a;
    public static final int stringResource1000002 = 0x7f11035b;
    public static final int stringResource1000003 = 0x7f11035c;
    public static final int stringResource1000004 = 0x7f11035d;
    public static final int stringResource1000005 = 0x7f11035e;
    public static final int stringResource1000006 = 0x7f11035f;
    public static final int stringResource1000007 = 0x7f110360;
    public static final int stringResource1000008 = 0x7f110361;
    public static final int stringResource1000009 = 0x7f110362;
    public static final int stringResource1000010 = 0x7f110363;
    public static final int stringResource1000011 = 0x7f110364;
    public static final int stringResource1000012 = 0x7f110365;
    public static final int stringResource1000013 = 0x7f110366;
    public static final int stringResource1000014 = 0x7f110367;
    public static final int stringResource1000015 = 0x7f110368;
    public static final int stringResource1000016 = 0x7f110369;
    public static final int stringResource1000017 = 0x7f11036a;
    public static final int stringResource1000018 = 0x7f11036b;
    public static final int stringResource1000019 = 0x7f11036c;
    public static final int stringResource1000020 = 0x7f11036d;
    public static final int stringResource1000021 = 0x7f11036e;
    public static final int stringResource1000022 = 0x7f11036f;
    public static final int stringResource1000023 = 0x7f110370;
    public static final int stringResource1000024 = 0x7f110371;
    public static final int stringResource1000025 = 0x7f110372;
    public static final int stringResource1000026 = 0x7f110373;
    public static final int stringResource1000027 = 0x7f110374;
    public static final int stringResource1000028 = 0x7f110375;
    public static final int stringResource1000029 = 0x7f110376;
    public static final int stringResource1000030 = 0x7f110377;
    public static final int stringResource1000031 = 0x7f110378;
    public static final int stringResource1000032 = 0x7f110379;
    public static final int stringResource1000033 = 0x7f11037a;
    public static final int stringResource1000034 = 0x7f11037b;
    public static final int stringResource1000035 = 0x7f11037c;
    public static final int stringResource1000036 = 0x7f11037d;
    public static final int stringResource1000037 = 0x7f11037e;
    public static final int stringResource1000038 = 0x7f11037f;
    public static final int stringResource1000039 = 0x7f110380;
    public static final int stringResource1000040 = 0x7f110381;
    public static final int stringResource1000041 = 0x7f110382;
    public static final int stringResource1000042 = 0x7f110383;
    public static final int stringResource1000043 = 0x7f110384;
    public static final int stringResource1000044 = 0x7f110385;
    /**
     * Within the seven-digit names up to 1000091, the suffix and the value move together: value =
     * 0x7f11035a + (suffix − 1000001). For stringResource1000045 that is 0x7f11035a + 44 =
     * 0x7f110386, which matches the literal.
     */
    public static final int stringResource1000045 = 0x7f110386;
    public static final int stringResource1000046 = 0x7f110387;
    public static final int stringResource1000047 = 0x7f110388;
    public static final int stringResource1000048 = 0x7f110389;
    public static final int stringResource1000049 = 0x7f11038a;
    public static final int stringResource1000050 = 0x7f11038b;
    public static final int stringResource1000051 = 0x7f11038c;
    public static final int stringResource1000052 = 0x7f11038d;
    public static final int stringResource1000053 = 0x7f11038e;
    public static final int stringResource1000054 = 0x7f11038f;
    public static final int stringResource1000055 = 0x7f110390;
    public static final int stringResource1000056 = 0x7f110391;
    public static final int stringResource1000057 = 0x7f110392;
    public static final int stringResource1000058 = 0x7f110393;
    public static final int stringResource1000059 = 0x7f110394;
    public static final int stringResource1000060 = 0x7f110395;
    public static final int stringResource1000061 = 0x7f110396;
    public static final int stringResource1000062 = 0x7f110397;
    public static final int stringResource1000063 = 0x7f110398;
    public static final int stringResource1000064 = 0x7f110399;
    public static final int stringResource1000065 = 0x7f11039a;
    public static final int stringResource1000066 = 0x7f11039b;
    public static final int stringResource1000067 = 0x7f11039c;
    public static final int stringResource1000068 = 0x7f11039d;
    public static final int stringResource1000069 = 0x7f11039e;
    public static final int stringResource1000070 = 0x7f11039f;
    public static final int stringResource1000071 = 0x7f1103a0;
    public static final int stringResource1000072 = 0x7f1103a1;
    public static final int stringResource1000073 = 0x7f1103a2;
    public static final int stringResource1000074 = 0x7f1103a3;
    /**
     * The top bit of every value is zero. The largest, 0x7f1103ee, stays below Integer.MAX_VALUE
     * (0x7fffffff), so none of these constants is negative and adding small offsets to them cannot
     * overflow an int.
     */
    public static final int stringResource1000075 = 0x7f1103a4;
    public static final int stringResource1000076 = 0x7f1103a5;
    public static final int stringResource1000077 = 0x7f1103a6;
    public static final int stringResource1000078 = 0x7f1103a7;
    public static final int stringResource1000079 = 0x7f1103a8;
    public static final int stringResource1000080 = 0x7f1103a9;
    public static final int stringResource1000081 = 0x7f1103aa;
    public static final int stringResource1000082 = 0x7f1103ab;
    public static final int stringResource1000083 = 0x7f1103ac;
    public static final int stringResource1000084 = 0x7f1103ad;
    public static final int stringResource1000085 = 0x7f1103ae;
    public static final int stringResource1000086 = 0x7f1103af;
    public static final int stringResource1000087 = 0x7f1103b0;
    public static final int stringResource1000088 = 0x7f1103b1;
    public static final int stringResource1000089 = 0x7f1103b2;
    public static final int stringResource1000090 = 0x7f1103b3;
    public static final int stringResource1000091 = 0x7f1103b4;
    /**
     * "10000911" sorts after "1000091", which is its prefix, and before "1000092", because at the
     * seventh character '1' comes before '2'. So it takes 0x7f1103b5 in the middle of the
     * seven-digit run.
     */
    public static final int stringResource10000911 = 0x7f1103b5;
    /**
     * The inserted eight-digit name pushes every later seven-digit name up one value.
     * stringResource1000092 is 0x7f1103b6, which is 0x7f11035a + 92, not + 91 as the earlier
     * formula would give.
     */
    public static final int stringResource1000092 = 0x7f1103b6;
    public static final int stringResource1000093 = 0x7f1103b7;
    public static final int stringResource1000094 = 0x7f1103b8;
    public static final int stringResource1000095 = 0x7f1103b9;
    /**
     * "10000950" sits between "1000095" and "1000096" by the same prefix rule. It takes
     * 0x7f1103ba, directly after 1000095's 0x7f1103b9.
     */
    public static final int stringResource10000950 = 0x7f1103ba;
    /**
     * After this second insertion, the seven-digit names are offset by two: 1000096 is 0x7f11035a
     * + 97 = 0x7f1103bb. The same offset of two holds for every later field.
     */
    public static final int stringResource1000096 = 0x7f1103bb;
    public static final int stringResource1000097 = 0x7f1103bc;
    public static final int stringResource1000098 = 0x7f1103bd;
    public static final int stringResource1000099 = 0x7f1103be;
    public static final int stringResource1000100 = 0x7f1103bf;
    public static final int stringResource1000101 = 0x7f1103c0;
    public static final int stringResource1000102 = 0x7f1103c1;
    public static final int stringResource1000103 = 0x7f1103c2;
    public static final int stringResource1000104 = 0x7f1103c3;
    public static final int stringResource1000105 = 0x7f1103c4;
    public static final int stringResource1000106 = 0x7f1103c5;
    public static final int stringResource1000107 = 0x7f1103c6;
    public static final int stringResource1000108 = 0x7f1103c7;
    public static final int stringResource1000109 = 0x7f1103c8;
    public static final int stringResource1000110 = 0x7f1103c9;
    public static final int stringResource1000111 = 0x7f1103ca;
    public static final int stringResource1000112 = 0x7f1103cb;
    public static final int stringResource1000113 = 0x7f1103cc;
    public static final int stringResource1000114 = 0x7f1103cd;
    public static final int stringResource1000115 = 0x7f1103ce;
    public static final int stringResource1000116 = 0x7f1103cf;
    public static final int stringResource1000117 = 0x7f1103d0;
    public static final int stringResource1000118 = 0x7f1103d1;
    public static final int stringResource1000119 = 0x7f1103d2;
    public static final int stringResource1000120 = 0x7f1103d3;
    public static final int stringResource1000121 = 0x7f1103d4;
    public static final int stringResource1000122 = 0x7f1103d5;
    /**
     * The offset of two still holds here: stringResource1000123 is 0x7f11035a + 122 + 2 =
     * 0x7f1103d6, which matches the literal.
     */
    public static final int stringResource1000123 = 0x7f1103d6;
    public static final int stringResource1000124 = 0x7f1103d7;
    public static final int stringResource1000125 = 0x7f1103d8;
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
    /**
     * This is the highest value, 0x7f11035a + 146 + 2 = 0x7f1103ee. A new name that sorts after
     * "1000147" can take 0x7f1103ef and keep the run intact. A name that sorts earlier would need
     * every later value raised by one to keep names and values in step. Because these constants
     * are copied into referencing classes, any class compiled against the old numbers keeps using
     * them until it is recompiled.
     */
    public static final int stringResource1000147 = 0x7f1103ee;
}
