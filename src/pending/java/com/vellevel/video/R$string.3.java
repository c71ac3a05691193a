/*
 * Declares a fixed table of 498 int constants whose values run without gaps from 2131821544 to
 * 2131822041, with each field's value spelled out in its own name. The class has no methods and no
 * mutable state, so other code reads the fields directly. Every field is a static final int set
 * from a literal, which makes it a compile-time constant: javac copies the value into each caller
 * rather than reading it from this class at run time. Changing a value here therefore has no
 * effect on callers until they are recompiled too.
 */
package com.vellevel.video;

/**
 * The class is final, so it cannot be subclassed. With no explicit constructor, Java supplies a
 * public no-argument one, but an instance holds no data, so the fields are read through the class
 * name. In declaration order the values rise by exactly one per field. No two fields share a
 * value, so any of them can appear together as case labels in a single switch.
 */
public final class R$string {
    /**
     * This is the first and smallest value of the run. Because the values are contiguous, any
     * value's position follows from subtracting this one. For example, 2131821600 minus 2131821544
     * is 56, so that value belongs to the 57th field, stringId2131821600.
     */
    public static final int stringId2131821544 = 2131821544;
    public static final int stringId2131821545 = 2131821545;
    public static final int stringId2131821546 = 2131821546;
    public static final int stringId2131821547 = 2131821547;
    public static final int stringId2131821548 = 2131821548;

    /**
     * A switch that uses two fields with equal values as case labels fails to compile. Any field
     * added to this table must therefore keep its value distinct from those already here, or such
     * switches will stop compiling.
     */
    public static final int stringId2131821549 = 2131821549;

    public static final int stringId2131821550 = 2131821550;

    public static final int stringId2131821551 = 2131821551;

    public static final int stringId2131821552 = 2131821552;

    public static final int stringId2131821553 = 2131821553;

    public static final int stringId2131821554 = 2131821554;

    public static final int stringId2131821555 = 2131821555;

    public static final int stringId2131821556 = 2131821556;

    public static final int stringId2131821557 = 2131821557;

    public static final int stringId2131821558 = 2131821558;

    public static final int stringId2131821559 = 2131821559;

    public static final int stringId2131821560 = 2131821560;

    public static final int stringId2131821561 = 2131821561;

    public static final int stringId2131821562 = 2131821562;

    public static final int stringId2131821563 = 2131821563;

    public static final int stringId2131821564 = 2131821564;

    public static final int stringId2131821565 = 2131821565;

    public static final int stringId2131821566 = 2131821566;

    public static final int stringId2131821567 = 2131821567;

    public static final int stringId2131821568 = 2131821568;

    public static final int stringId2131821569 = 2131821569;

    public static final int stringId2131821570 = 2131821570;

    public static final int stringId2131821571 = 2131821571;

    public static final int stringId2131821572 = 2131821572;

    public static final int stringId2131821573 = 2131821573;

    public static final int stringId2131821574 = 2131821574;

    public static final int stringId2131821575 = 2131821575;

    public static final int stringId2131821576 = 2131821576;

    public static final int stringId2131821577 = 2131821577;

    public static final int stringId2131821578 = 2131821578;

    public static final int stringId2131821579 = 2131821579;

    public static final int stringId2131821580 = 2131821580;

    public static final int stringId2131821581 = 2131821581;

    public static final int stringId2131821582 = 2131821582;

    public static final int stringId2131821583 = 2131821583;

    public static final int stringId2131821584 = 2131821584;

    public static final int stringId2131821585 = 2131821585;

    public static final int stringId2131821586 = 2131821586;

    public static final int stringId2131821587 = 2131821587;

    public static final int stringId2131821588 = 2131821588;

    public static final int stringId2131821589 = 2131821589;

    public static final int stringId2131821590 = 2131821590;

    public static final int stringId2131821591 = 2131821591;

    public static final int stringId2131821592 = 2131821592;

    public static final int stringId2131821593 = 2131821593;

    public static final int stringId2131821594 = 2131821594;

    public static final int stringId2131821595 = 2131821595;

    public static final int stringId2131821596 = 2131821596;

    public static final int stringId2131821597 = 2131821597;

    public static final int stringId2131821598 = 2131821598;

    public static final int stringId2131821599 = 2131821599;

    public static final int stringId2131821600 = 2131821600;

    public static final int stringId2131821601 = 2131821601;

    public static final int stringId2131821602 = 2131821602;

    public static final int stringId2131821603 = 2131821603;

    public static final int stringId2131821604 = 2131821604;

    public static final int stringId2131821605 = 2131821605;

    public static final int stringId2131821606 = 2131821606;

    public static final int stringId2131821607 = 2131821607;

    public static final int stringId2131821608 = 2131821608;

    public static final int stringId2131821609 = 2131821609;

    public static final int stringId2131821610 = 2131821610;

    public static final int stringId2131821611 = 2131821611;

    public static final int stringId2131821612 = 2131821612;

    public static final int stringId2131821613 = 2131821613;

    public static final int stringId2131821614 = 2131821614;

    public static final int stringId2131821615 = 2131821615;

    public static final int stringId2131821616 = 2131821616;

    public static final int stringId2131821617 = 2131821617;

    public static final int stringId2131821618 = 2131821618;

    public static final int stringId2131821619 = 2131821619;

    public static final int stringId2131821620 = 2131821620;

    public static final int stringId2131821621 = 2131821621;

    public static final int stringId2131821622 = 2131821622;

    public static final int stringId2131821623 = 2131821623;

    public static final int stringId2131821624 = 2131821624;

    public static final int stringId2131821625 = 2131821625;

    public static final int stringId2131821626 = 2131821626;

    public static final int stringId2131821627 = 2131821627;

    public static final int stringId2131821628 = 2131821628;

    public static final int stringId2131821629 = 2131821629;

    public static final int stringId2131821630 = 2131821630;

    public static final int stringId2131821631 = 2131821631;

    public static final int stringId2131821632 = 2131821632;

    public static final int stringId2131821633 = 2131821633;

    public static final int stringId2131821634 = 2131821634;

    public static final int stringId2131821635 = 2131821635;

    public static final int stringId2131821636 = 2131821636;

    public static final int stringId2131821637 = 2131821637;

    public static final int stringId2131821638 = 2131821638;

    public static final int stringId2131821639 = 2131821639;

    public static final int stringId2131821640 = 2131821640;

    public static final int stringId2131821641 = 2131821641;

    public static final int stringId2131821642 = 2131821642;

    public static final int stringId2131821643 = 2131821643;

    public static final int stringId2131821644 = 2131821644;

    public static final int stringId2131821645 = 2131821645;

    public static final int stringId2131821646 = 2131821646;

    public static final int stringId2131821647 = 2131821647;

    public static final int stringId2131821648 = 2131821648;

    public static final int stringId2131821649 = 2131821649;

    public static final int stringId2131821650 = 2131821650;

    public static final int stringId2131821651 = 2131821651;

    public static final int stringId2131821652 = 2131821652;

    public static final int stringId2131821653 = 2131821653;

    public static final int stringId2131821654 = 2131821654;

    public static final int stringId2131821655 = 2131821655;

    public static final int stringId2131821656 = 2131821656;

    public static final int stringId2131821657 = 2131821657;

    public static final int stringId2131821658 = 2131821658;

    public static final int stringId2131821659 = 2131821659;

    public static final int stringId2131821660 = 2131821660;

    public static final int stringId2131821661 = 2131821661;

    public static final int stringId2131821662 = 2131821662;

    public static final int stringId2131821663 = 2131821663;

    public static final int stringId2131821664 = 2131821664;

    public static final int stringId2131821665 = 2131821665;

    public static final int stringId2131821666 = 2131821666;

    public static final int stringId2131821667 = 2131821667;

    public static final int stringId2131821668 = 2131821668;

    public static final int stringId2131821669 = 2131821669;

    public static final int stringId2131821670 = 2131821670;

    public static final int stringId2131821671 = 2131821671;

    public static final int stringId2131821672 = 2131821672;

    public static final int stringId2131821673 = 2131821673;

    public static final int stringId2131821674 = 2131821674;

    public static final int stringId2131821675 = 2131821675;

    public static final int stringId2131821676 = 2131821676;

    public static final int stringId2131821677 = 2131821677;

    public static final int stringId2131821678 = 2131821678;

    public static final int stringId2131821679 = 2131821679;

    public static final int stringId2131821680 = 2131821680;

    public static final int stringId2131821681 = 2131821681;

    public static final int stringId2131821682 = 2131821682;

    public static final int stringId2131821683 = 2131821683;

    public static final int stringId2131821684 = 2131821684;

    public static final int stringId2131821685 = 2131821685;

    public static final int stringId2131821686 = 2131821686;

    public static final int stringId2131821687 = 2131821687;

    public static final int stringId2131821688 = 2131821688;

    public static final int stringId2131821689 = 2131821689;

    public static final int stringId2131821690 = 2131821690;

    public static final int stringId2131821691 = 2131821691;

    public static final int stringId2131821692 = 2131821692;

    public static final int stringId2131821693 = 2131821693;

    public static final int stringId2131821694 = 2131821694;

    public static final int stringId2131821695 = 2131821695;

    public static final int stringId2131821696 = 2131821696;

    public static final int stringId2131821697 = 2131821697;

    public static final int stringId2131821698 = 2131821698;

    public static final int stringId2131821699 = 2131821699;

    public static final int stringId2131821700 = 2131821700;

    public static final int stringId2131821701 = 2131821701;

    public static final int stringId2131821702 = 2131821702;

    public static final int stringId2131821703 = 2131821703;

    public static final int stringId2131821704 = 2131821704;

    public static final int stringId2131821705 = 2131821705;

    public static final int stringId2131821706 = 2131821706;

    public static final int stringId2131821707 = 2131821707;

    public static final int stringId2131821708 = 2131821708;

    public static final int stringId2131821709 = 2131821709;

    public static final int stringId2131821710 = 2131821710;

    public static final int stringId2131821711 = 2131821711;

    public static final int stringId2131821712 = 2131821712;

    public static final int stringId2131821713 = 2131821713;

    public static final int stringId2131821714 = 2131821714;

    public static final int stringId2131821715 = 2131821715;

    public static final int stringId2131821716 = 2131821716;

    public static final int stringId2131821717 = 2131821717;

    public static final int stringId2131821718 = 2131821718;

    public static final int stringId2131821719 = 2131821719;

    public static final int stringId2131821720 = 2131821720;

    public static final int stringId2131821721 = 2131821721;

    public static final int stringId2131821722 = 2131821722;

    public static final int stringId2131821723 = 2131821723;

    public static final int stringId2131821724 = 2131821724;

    public static final int stringId2131821725 = 2131821725;

    public static final int stringId2131821726 = 2131821726;

    public static final int stringId2131821727 = 2131821727;

    public static final int stringId2131821728 = 2131821728;

    public static final int stringId2131821729 = 2131821729;

    public static final int stringId2131821730 = 2131821730;

    public static final int stringId2131821731 = 2131821731;

    public static final int stringId2131821732 = 2131821732;

    public static final int stringId2131821733 = 2131821733;

    public static final int stringId2131821734 = 2131821734;

    public static final int stringId2131821735 = 2131821735;

    public static final int stringId2131821736 = 2131821736;

    public static final int stringId2131821737 = 2131821737;

    public static final int stringId2131821738 = 2131821738;

    public static final int stringId2131821739 = 2131821739;

    public static final int stringId2131821740 = 2131821740;

    public static final int stringId2131821741 = 2131821741;

    public static final int stringId2131821742 = 2131821742;

    public static final int stringId2131821743 = 2131821743;

    public static final int stringId2131821744 = 2131821744;

    public static final int stringId2131821745 = 2131821745;

    public static final int stringId2131821746 = 2131821746;

    public static final int stringId2131821747 = 2131821747;

    public static final int stringId2131821748 = 2131821748;

    public static final int stringId2131821749 = 2131821749;

    public static final int stringId2131821750 = 2131821750;

    public static final int stringId2131821751 = 2131821751;

    public static final int stringId2131821752 = 2131821752;

    public static final int stringId2131821753 = 2131821753;

    public static final int stringId2131821754 = 2131821754;

    public static final int stringId2131821755 = 2131821755;

    public static final int stringId2131821756 = 2131821756;

    public static final int stringId2131821757 = 2131821757;

    public static final int stringId2131821758 = 2131821758;

    public static final int stringId2131821759 = 2131821759;

    public static final int stringId2131821760 = 2131821760;

    public static final int stringId2131821761 = 2131821761;

    public static final int stringId2131821762 = 2131821762;

    public static final int stringId2131821763 = 2131821763;

    public static final int stringId2131821764 = 2131821764;

    public static final int stringId2131821765 = 2131821765;

    public static final int stringId2131821766 = 2131821766;

    public static final int stringId2131821767 = 2131821767;

    public static final int stringId2131821768 = 2131821768;

    public static final int stringId2131821769 = 2131821769;

    public static final int stringId2131821770 = 2131821770;

    public static final int stringId2131821771 = 2131821771;

    public static final int stringId2131821772 = 2131821772;

    public static final int stringId2131821773 = 2131821773;

    public static final int stringId2131821774 = 2131821774;

    public static final int stringId2131821775 = 2131821775;

    public static final int stringId2131821776 = 2131821776;

    public static final int stringId2131821777 = 2131821777;

    public static final int stringId2131821778 = 2131821778;

    public static final int stringId2131821779 = 2131821779;

    public static final int stringId2131821780 = 2131821780;

    public static final int stringId2131821781 = 2131821781;

    public static final int stringId2131821782 = 2131821782;

    public static final int stringId2131821783 = 2131821783;

    public static final int stringId2131821784 = 2131821784;

    public static final int stringId2131821785 = 2131821785;

    public static final int stringId2131821786 = 2131821786;

    public static final int stringId2131821787 = 2131821787;

    public static final int stringId2131821788 = 2131821788;

    public static final int stringId2131821789 = 2131821789;

    public static final int stringId2131821790 = 2131821790;

    public static final int stringId2131821791 = 2131821791;

    public static final int stringId2131821792 = 2131821792;

    public static final int stringId2131821793 = 2131821793;

    public static final int stringId2131821794 = 2131821794;

    public static final int stringId2131821795 = 2131821795;

    public static final int stringId2131821796 = 2131821796;

    public static final int stringId2131821797 = 2131821797;

    public static final int stringId2131821798 = 2131821798;

    public static final int stringId2131821799 = 2131821799;

    /**
     * This is the 257th field, since 2131821800 minus 2131821544 is 256. The offset rule from the
     * first field holds at every point in the table because no value is skipped.
     */
    public static final int stringId2131821800 = 2131821800;

    public static final int stringId2131821801 = 2131821801;

    public static final int stringId2131821802 = 2131821802;

    public static final int stringId2131821803 = 2131821803;

    public static final int stringId2131821804 = 2131821804;

    public static final int stringId2131821805 = 2131821805;

    public static final int stringId2131821806 = 2131821806;

    public static final int stringId2131821807 = 2131821807;

    public static final int stringId2131821808 = 2131821808;

    public static final int stringId2131821809 = 2131821809;

    public static final int stringId2131821810 = 2131821810;

    public static final int stringId2131821811 = 2131821811;

    public static final int stringId2131821812 = 2131821812;

    public static final int stringId2131821813 = 2131821813;

    public static final int stringId2131821814 = 2131821814;

    public static final int stringId2131821815 = 2131821815;

    public static final int stringId2131821816 = 2131821816;

    public static final int stringId2131821817 = 2131821817;

    public static final int stringId2131821818 = 2131821818;

    public static final int stringId2131821819 = 2131821819;

    public static final int stringId2131821820 = 2131821820;

    public static final int stringId2131821821 = 2131821821;

    public static final int stringId2131821822 = 2131821822;

    public static final int stringId2131821823 = 2131821823;

    public static final int stringId2131821824 = 2131821824;

    public static final int stringId2131821825 = 2131821825;

    public static final int stringId2131821826 = 2131821826;

    public static final int stringId2131821827 = 2131821827;

    public static final int stringId2131821828 = 2131821828;

    public static final int stringId2131821829 = 2131821829;

    public static final int stringId2131821830 = 2131821830;

    public static final int stringId2131821831 = 2131821831;

    public static final int stringId2131821832 = 2131821832;

    public static final int stringId2131821833 = 2131821833;

    public static final int stringId2131821834 = 2131821834;

    public static final int stringId2131821835 = 2131821835;

    public static final int stringId2131821836 = 2131821836;

    public static final int stringId2131821837 = 2131821837;

    public static final int stringId2131821838 = 2131821838;

    public static final int stringId2131821839 = 2131821839;

    public static final int stringId2131821840 = 2131821840;

    public static final int stringId2131821841 = 2131821841;

    public static final int stringId2131821842 = 2131821842;

    public static final int stringId2131821843 = 2131821843;

    public static final int stringId2131821844 = 2131821844;

    public static final int stringId2131821845 = 2131821845;

    public static final int stringId2131821846 = 2131821846;

    public static final int stringId2131821847 = 2131821847;

    public static final int stringId2131821848 = 2131821848;

    public static final int stringId2131821849 = 2131821849;

    public static final int stringId2131821850 = 2131821850;

    public static final int stringId2131821851 = 2131821851;

    public static final int stringId2131821852 = 2131821852;

    public static final int stringId2131821853 = 2131821853;

    public static final int stringId2131821854 = 2131821854;

    public static final int stringId2131821855 = 2131821855;

    public static final int stringId2131821856 = 2131821856;

    public static final int stringId2131821857 = 2131821857;

    public static final int stringId2131821858 = 2131821858;

    public static final int stringId2131821859 = 2131821859;

    public static final int stringId2131821860 = 2131821860;

    public static final int stringId2131821861 = 2131821861;

    public static final int stringId2131821862 = 2131821862;

    public static final int stringId2131821863 = 2131821863;

    public static final int stringId2131821864 = 2131821864;

    public static final int stringId2131821865 = 2131821865;

    public static final int stringId2131821866 = 2131821866;

    public static final int stringId2131821867 = 2131821867;

    public static final int stringId2131821868 = 2131821868;

    public static final int stringId2131821869 = 2131821869;

    public static final int stringId2131821870 = 2131821870;

    public static final int stringId2131821871 = 2131821871;

    public static final int stringId2131821872 = 2131821872;

    public static final int stringId2131821873 = 2131821873;

    public static final int stringId2131821874 = 2131821874;

    public static final int stringId2131821875 = 2131821875;

    public static final int stringId2131821876 = 2131821876;

    public static final int stringId2131821877 = 2131821877;

    public static final int stringId2131821878 = 2131821878;

    public static final int stringId2131821879 = 2131821879;

    public static final int stringId2131821880 = 2131821880;

    public static final int stringId2131821881 = 2131821881;

    public static final int stringId2131821882 = 2131821882;

    public static final int stringId2131821883 = 2131821883;

    public static final int stringId2131821884 = 2131821884;

    public static final int stringId2131821885 = 2131821885;

    public static final int stringId2131821886 = 2131821886;

    public static final int stringId2131821887 = 2131821887;

    public static final int stringId2131821888 = 2131821888;

    public static final int stringId2131821889 = 2131821889;

    public static final int stringId2131821890 = 2131821890;

    public static final int stringId2131821891 = 2131821891;

    public static final int stringId2131821892 = 2131821892;

    public static final int stringId2131821893 = 2131821893;

    public static final int stringId2131821894 = 2131821894;

    public static final int stringId2131821895 = 2131821895;

    public static final int stringId2131821896 = 2131821896;

    public static final int stringId2131821897 = 2131821897;

    public static final int stringId2131821898 = 2131821898;

    public static final int stringId2131821899 = 2131821899;

    public static final int stringId2131821900 = 2131821900;

    public static final int stringId2131821901 = 2131821901;

    public static final int stringId2131821902 = 2131821902;

    public static final int stringId2131821903 = 2131821903;

    public static final int stringId2131821904 = 2131821904;

    public static final int stringId2131821905 = 2131821905;

    public static final int stringId2131821906 = 2131821906;

    public static final int stringId2131821907 = 2131821907;

    public static final int stringId2131821908 = 2131821908;

    public static final int stringId2131821909 = 2131821909;

    public static final int stringId2131821910 = 2131821910;

    public static final int stringId2131821911 = 2131821911;

    public static final int stringId2131821912 = 2131821912;

    public static final int stringId2131821913 = 2131821913;

    public static final int stringId2131821914 = 2131821914;

    public static final int stringId2131821915 = 2131821915;

    public static final int stringId2131821916 = 2131821916;

    public static final int stringId2131821917 = 2131821917;

    public static final int stringId2131821918 = 2131821918;

    public static final int stringId2131821919 = 2131821919;

    public static final int stringId2131821920 = 2131821920;

    public static final int stringId2131821921 = 2131821921;

    public static final int stringId2131821922 = 2131821922;

    public static final int stringId2131821923 = 2131821923;

    public static final int stringId2131821924 = 2131821924;

    public static final int stringId2131821925 = 2131821925;

    public static final int stringId2131821926 = 2131821926;

    public static final int stringId2131821927 = 2131821927;

    public static final int stringId2131821928 = 2131821928;

    public static final int stringId2131821929 = 2131821929;

    public static final int stringId2131821930 = 2131821930;

    public static final int stringId2131821931 = 2131821931;

    public static final int stringId2131821932 = 2131821932;

    public static final int stringId2131821933 = 2131821933;

    public static final int stringId2131821934 = 2131821934;

    public static final int stringId2131821935 = 2131821935;

    public static final int stringId2131821936 = 2131821936;

    public static final int stringId2131821937 = 2131821937;

    public static final int stringId2131821938 = 2131821938;

    public static final int stringId2131821939 = 2131821939;

    public static final int stringId2131821940 = 2131821940;

    public static final int stringId2131821941 = 2131821941;

    public static final int stringId2131821942 = 2131821942;

    public static final int stringId2131821943 = 2131821943;

    public static final int stringId2131821944 = 2131821944;

    public static final int stringId2131821945 = 2131821945;

    public static final int stringId2131821946 = 2131821946;

    public static final int stringId2131821947 = 2131821947;

    public static final int stringId2131821948 = 2131821948;

    public static final int stringId2131821949 = 2131821949;

    public static final int stringId2131821950 = 2131821950;

    public static final int stringId2131821951 = 2131821951;

    public static final int stringId2131821952 = 2131821952;

    public static final int stringId2131821953 = 2131821953;

    public static final int stringId2131821954 = 2131821954;

    public static final int stringId2131821955 = 2131821955;

    public static final int stringId2131821956 = 2131821956;

    public static final int stringId2131821957 = 2131821957;

    public static final int stringId2131821958 = 2131821958;

    public static final int stringId2131821959 = 2131821959;

    public static final int stringId2131821960 = 2131821960;

    public static final int stringId2131821961 = 2131821961;

    public static final int stringId2131821962 = 2131821962;

    public static final int stringId2131821963 = 2131821963;

    public static final int stringId2131821964 = 2131821964;

    public static final int stringId2131821965 = 2131821965;

    public static final int stringId2131821966 = 2131821966;

    public static final int stringId2131821967 = 2131821967;

    public static final int stringId2131821968 = 2131821968;

    public static final int stringId2131821969 = 2131821969;

    public static final int stringId2131821970 = 2131821970;

    public static final int stringId2131821971 = 2131821971;

    public static final int stringId2131821972 = 2131821972;

    public static final int stringId2131821973 = 2131821973;

    public static final int stringId2131821974 = 2131821974;

    public static final int stringId2131821975 = 2131821975;

    public static final int stringId2131821976 = 2131821976;

    public static final int stringId2131821977 = 2131821977;

    public static final int stringId2131821978 = 2131821978;

    public static final int stringId2131821979 = 2131821979;

    public static final int stringId2131821980 = 2131821980;

    public static final int stringId2131821981 = 2131821981;

    public static final int stringId2131821982 = 2131821982;

    public static final int stringId2131821983 = 2131821983;

    public static final int stringId2131821984 = 2131821984;

    public static final int stringId2131821985 = 2131821985;

    public static final int stringId2131821986 = 2131821986;

    public static final int stringId2131821987 = 2131821987;

    public static final int stringId2131821988 = 2131821988;

    public static final int stringId2131821989 = 2131821989;

    public static final int stringId2131821990 = 2131821990;

    public static final int stringId2131821991 = 2131821991;

    public static final int stringId2131821992 = 2131821992;

    public static final int stringId2131821993 = 2131821993;

    public static final int stringId2131821994 = 2131821994;

    public static final int stringId2131821995 = 2131821995;

    public static final int stringId2131821996 = 2131821996;

    public static final int stringId2131821997 = 2131821997;

    public static final int stringId2131821998 = 2131821998;

    public static final int stringId2131821999 = 2131821999;

    /**
     * The run passes 2131822000 here without any gap. As with every other field, the literal value
     * is inlined into callers at compile time, so these fields cannot be changed at run time.
     */
    public static final int stringId2131822000 = 2131822000;

    public static final int stringId2131822001 = 2131822001;

    public static final int stringId2131822002 = 2131822002;

    public static final int stringId2131822003 = 2131822003;

    public static final int stringId2131822004 = 2131822004;

    public static final int stringId2131822005 = 2131822005;

    public static final int stringId2131822006 = 2131822006;

    public static final int stringId2131822007 = 2131822007;

    public static final int stringId2131822008 = 2131822008;

    public static final int stringId2131822009 = 2131822009;

    public static final int stringId2131822010 = 2131822010;

    public static final int stringId2131822011 = 2131822011;

    public static final int stringId2131822012 = 2131822012;

    public static final int stringId2131822013 = 2131822013;

    public static final int stringId2131822014 = 2131822014;

    public static final int stringId2131822015 = 2131822015;

    public static final int stringId2131822016 = 2131822016;

    public static final int stringId2131822017 = 2131822017;

    public static final int stringId2131822018 = 2131822018;

    public static final int stringId2131822019 = 2131822019;

    public static final int stringId2131822020 = 2131822020;

    public static final int stringId2131822021 = 2131822021;

    public static final int stringId2131822022 = 2131822022;

    public static final int stringId2131822023 = 2131822023;

    public static final int stringId2131822024 = 2131822024;

    public static final int stringId2131822025 = 2131822025;

    public static final int stringId2131822026 = 2131822026;

    public static final int stringId2131822027 = 2131822027;

    public static final int stringId2131822028 = 2131822028;

    public static final int stringId2131822029 = 2131822029;

    public static final int stringId2131822030 = 2131822030;

    public static final int stringId2131822031 = 2131822031;

    public static final int stringId2131822032 = 2131822032;

    public static final int stringId2131822033 = 2131822033;

    public static final int stringId2131822034 = 2131822034;

    public static final int stringId2131822035 = 2131822035;

    public static final int stringId2131822036 = 2131822036;

    public static final int stringId2131822037 = 2131822037;

    public static final int stringId2131822038 = 2131822038;

    public static final int stringId2131822039 = 2131822039;

    public static final int stringId2131822040 = 2131822040;

    /**
     * This is the last and largest value. Since 2131822041 minus 2131821544 is 497, the table
     * holds 498 fields. It sits 15,661,606 below Integer.MAX_VALUE (2147483647), so every value in
     * the table fits in an int without overflow.
     */
    public static final int stringId2131822041 = 2131822041;
}
