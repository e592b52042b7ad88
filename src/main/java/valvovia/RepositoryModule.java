/*
 * Builds a dependency graph. The constructor stores eight collaborators and fills every provider
 * field, each created from this module and an integer index; the four public methods turn some of
 * those providers into repositories and a push handler. Providers come from
 * StringBuilderUtils.createProvider, from LazyFactory.create or LazyFactory2.create wrapping a new
 * ProviderFactory, or, for two fields, from a bare ProviderFactory. The constructor calls get() on
 * none of them, so provider values are first requested when a method such as showcasesRepository
 * runs, and each method builds new repository or handler objects on every call.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.galvenor_firebase.GalvenorFirebase;

import com.belroro.core.network.impl.internal.datasource.experience.ExperienceDataSource;
import com.belroro.core.network.impl.internal.datasource.search.SearchDataSource;
import com.belroro.core.network.impl.internal.datasource.showcases.ShowcasesDataSource;

/**
 * The constructor has no explicit super call, so it relies on ModuleBase's no-argument
 * constructor, which runs before any field below is set.
 */
public final class RepositoryModule extends ModuleBase {

    /**
     * Field initializers run after the implicit super() and before the constructor body, so module
     * already equals this when the first provider line runs. Each factory therefore receives a
     * module whose later fields are still null. A provider that read another provider field while
     * it was being created, rather than on get(), would see null for anything assigned after it in
     * the constructor.
     */
    public final RepositoryModule module = this;

    /**
     * Within this class only pushHandler reads playerArgs, taking its context at call time.
     */
    public final PlayerArgs playerArgs;
    public final MultiTypeHelper multiTypeHelper;
    /**
     * contextHolder, logKey, processScope and retryPolicy are stored exactly as passed and read by
     * none of the methods here; being public final, they can be read by any code holding module,
     * such as each ProviderFactory.
     */
    public final ContextHolder contextHolder;
    public final LogKey logKey;
    public final ProcessScope processScope;
    /**
     * Receives the constructor's sixth parameter, converters2, while the fifth goes to
     * secondaryConverters. Both share the Converters type, so a call site that swaps the two
     * arguments compiles and silently swaps which field each value lands in.
     */
    public final Converters converters;
    public final RetryPolicy retryPolicy;
    /**
     * Holds the fifth constructor argument; neither converters field is read by the methods shown
     * here, so the difference between them matters only to code reading them through module.
     */
    public final Converters secondaryConverters;

    // Each provider field is named after the index it is created with.
    public final Provider provider1;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider0;
    public final Provider provider27;
    public final Provider provider26;
    public final Provider provider32;
    public final Provider provider31;
    public final Provider provider30;
    public final Provider provider29;
    public final Provider provider34;
    public final Provider provider33;
    public final Provider provider28;
    public final Provider provider35;
    /**
     * Built through LazyFactory2.create yet still typed Provider, so whatever either wrapper route
     * returns must fit the same declaration.
     */
    public final Provider provider25;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider40;
    public final Provider provider44;
    public final Provider provider43;
    public final Provider provider45;
    public final Provider provider39;
    public final Provider provider38;
    public final Provider provider37;
    public final Provider provider49;
    public final Provider provider48;
    public final Provider provider47;
    public final Provider provider50;
    public final Provider provider46;
    public final Provider provider36;
    public final Provider provider52;
    public final Provider provider54;
    public final Provider provider55;
    public final Provider provider53;
    public final Provider provider58;
    public final Provider provider59;
    public final Provider provider60;
    public final Provider provider57;
    public final Provider provider62;
    public final Provider provider61;
    public final Provider provider64;
    public final Provider provider63;
    public final Provider provider65;
    public final Provider provider66;
    public final Provider provider68;
    public final Provider provider67;
    public final Provider provider69;
    public final Provider provider70;
    public final Provider provider72;
    public final Provider provider71;
    public final Provider provider73;
    public final Provider provider56;
    public final Provider provider51;
    public final Provider provider76;
    public final Provider provider75;
    public final Provider provider79;
    public final Provider provider81;
    public final Provider provider82;
    public final Provider provider80;
    public final Provider provider84;
    public final Provider provider85;
    public final Provider provider83;
    public final Provider provider86;
    public final Provider provider89;
    public final Provider provider93;
    public final Provider provider98;
    public final Provider provider99;
    public final Provider provider100;
    public final Provider provider101;
    public final Provider provider105;
    public final Provider provider106;
    public final Provider provider107;
    public final Provider provider108;
    public final Provider provider109;
    public final Provider provider110;
    public final Provider provider111;
    public final Provider provider104;
    public final Provider provider103;
    public final Provider provider102;
    public final Provider provider97;
    public final Provider provider96;
    public final Provider provider114;
    public final Provider provider115;
    public final Provider provider116;
    public final Provider provider117;
    public final Provider provider113;
    public final Provider provider112;
    public final Provider provider95;
    public final Provider provider94;
    public final Provider provider121;
    public final Provider provider120;
    public final Provider provider119;
    public final Provider provider118;
    public final Provider provider92;
    public final Provider provider122;
    public final Provider provider91;
    public final Provider provider90;
    public final Provider provider88;
    public final Provider provider123;
    public final Provider provider124;
    public final Provider provider87;
    public final Provider provider125;
    public final Provider provider126;
    public final Provider provider128;
    public final Provider provider127;
    public final Provider provider129;
    /**
     * Typed ProviderFactory rather than Provider because its assignment stores new
     * ProviderFactory(module, 131) with no wrapper; wrapping that assignment would also require
     * changing this type.
     */
    public final ProviderFactory provider131;
    public final Provider provider130;
    public final Provider provider78;
    public final Provider provider77;
    public final Provider provider133;
    public final Provider provider136;
    public final Provider provider137;
    public final Provider provider138;
    public final Provider provider135;
    public final Provider provider134;
    public final Provider provider132;
    public final Provider provider139;
    public final Provider provider74;
    public final Provider provider140;
    public final Provider provider141;
    public final Provider provider142;
    public final Provider provider143;
    public final Provider provider144;
    public final Provider provider146;
    public final Provider provider145;
    public final Provider provider149;
    public final Provider provider148;
    public final Provider provider147;
    public final Provider provider151;
    public final Provider provider152;
    public final Provider provider150;
    public final Provider provider153;
    public final Provider provider155;
    public final Provider provider156;
    public final Provider provider154;
    public final Provider provider158;
    public final Provider provider159;
    public final Provider provider157;
    public final Provider provider160;
    public final Provider provider162;
    public final Provider provider161;
    public final Provider provider163;
    public final Provider provider164;
    public final Provider provider166;
    public final Provider provider165;
    public final Provider provider167;
    public final Provider provider168;
    public final Provider provider169;
    public final Provider provider170;
    public final Provider provider171;
    public final Provider provider173;
    public final Provider provider172;
    public final Provider provider174;
    public final Provider provider175;
    /**
     * The second unwrapped factory, typed ProviderFactory for the same reason as provider131.
     */
    public final ProviderFactory provider177;
    public final Provider provider178;
    public final Provider provider176;
    public final Provider provider179;
    public final Provider provider180;
    public final Provider provider182;
    public final Provider provider184;
    public final Provider provider183;
    public final Provider provider181;
    public final Provider provider185;
    public final Provider provider186;
    public final Provider provider187;
    public final Provider provider188;
    public final Provider provider189;
    public final Provider provider191;
    public final Provider provider190;
    public final Provider provider192;
    public final Provider provider193;
    public final Provider provider194;
    public final Provider provider195;
    public final Provider provider197;
    public final Provider provider196;
    public final Provider provider198;
    public final Provider provider199;
    public final Provider provider201;
    public final Provider provider200;
    public final Provider provider202;
    public final Provider provider203;
    public final Provider provider206;
    public final Provider provider205;
    public final Provider provider208;
    public final Provider provider207;
    public final Provider provider204;
    public final Provider provider209;
    public final Provider provider210;
    public final Provider provider211;
    public final Provider provider212;
    public final Provider provider213;
    public final Provider provider214;
    public final Provider provider215;
    public final Provider provider216;
    public final Provider provider218;
    public final Provider provider217;
    public final Provider provider219;
    public final Provider provider220;

    /**
     * The parameter order differs from the assignment order: multiTypeHelper comes first but
     * playerArgs is assigned first, and the two Converters parameters are crossed as noted on
     * their fields. All eight collaborators are assigned before any provider is created, so
     * factories built from module find those fields already set.
     */
    public RepositoryModule(MultiTypeHelper multiTypeHelper, PlayerArgs playerArgs, LogKey logKey, ContextHolder contextHolder, Converters converters, Converters converters2, ProcessScope processScope, RetryPolicy retryPolicy) {
        this.playerArgs = playerArgs;
        this.multiTypeHelper = multiTypeHelper;
        this.contextHolder = contextHolder;
        this.logKey = logKey;
        this.processScope = processScope;
        this.converters = converters2;
        this.retryPolicy = retryPolicy;
        this.secondaryConverters = converters;

        // provider1 goes through LazyFactory.create while provider4 to provider24 come from
        // StringBuilderUtils.createProvider. The route is chosen line by line, and changing it
        // changes which factory method produces the Provider that later get() calls use.
        this.provider1 = LazyFactory.create(new ProviderFactory(module, 1));
        // createProvider receives module and the index directly; no ProviderFactory is constructed
        // on these lines, unlike the LazyFactory routes.
        this.provider4 = StringBuilderUtils.createProvider(module, 4);
        this.provider5 = StringBuilderUtils.createProvider(module, 5);
        this.provider6 = StringBuilderUtils.createProvider(module, 6);
        this.provider7 = StringBuilderUtils.createProvider(module, 7);
        this.provider8 = StringBuilderUtils.createProvider(module, 8);
        this.provider9 = StringBuilderUtils.createProvider(module, 9);
        this.provider10 = StringBuilderUtils.createProvider(module, 10);
        this.provider11 = StringBuilderUtils.createProvider(module, 11);
        this.provider12 = StringBuilderUtils.createProvider(module, 12);
        this.provider13 = StringBuilderUtils.createProvider(module, 13);
        this.provider14 = StringBuilderUtils.createProvider(module, 14);
        this.provider15 = StringBuilderUtils.createProvider(module, 15);
        this.provider16 = StringBuilderUtils.createProvider(module, 16);
        this.provider17 = StringBuilderUtils.createProvider(module, 17);
        this.provider18 = StringBuilderUtils.createProvider(module, 18);
        this.provider19 = StringBuilderUtils.createProvider(module, 19);
        this.provider20 = StringBuilderUtils.createProvider(module, 20);
        this.provider21 = StringBuilderUtils.createProvider(module, 21);
        this.provider22 = StringBuilderUtils.createProvider(module, 22);
        this.provider23 = StringBuilderUtils.createProvider(module, 23);
        this.provider24 = StringBuilderUtils.createProvider(module, 24);
        // provider3, provider2 and provider0 are created after provider24, so creation order is
        // not index order. Since nothing calls get() here, this order only decides which fields
        // are already assigned when each factory receives module.
        this.provider3 = LazyFactory.create(new ProviderFactory(module, 3));
        this.provider2 = LazyFactory.create(new ProviderFactory(module, 2));
        this.provider0 = LazyFactory.create(new ProviderFactory(module, 0));
        this.provider27 = StringBuilderUtils.createProvider(module, 27);
        this.provider26 = StringBuilderUtils.createProvider(module, 26);
        this.provider32 = StringBuilderUtils.createProvider(module, 32);
        this.provider31 = StringBuilderUtils.createProvider(module, 31);
        this.provider30 = StringBuilderUtils.createProvider(module, 30);
        this.provider29 = StringBuilderUtils.createProvider(module, 29);
        this.provider34 = StringBuilderUtils.createProvider(module, 34);
        this.provider33 = LazyFactory.create(new ProviderFactory(module, 33));
        this.provider28 = StringBuilderUtils.createProvider(module, 28);
        this.provider35 = StringBuilderUtils.createProvider(module, 35);
        // First use of LazyFactory2.create; the only other indices built this way are 36, 51, 74,
        // 140 and 141.
        this.provider25 = LazyFactory2.create(new ProviderFactory(module, 25));
        this.provider41 = StringBuilderUtils.createProvider(module, 41);
        this.provider42 = LazyFactory.create(new ProviderFactory(module, 42));
        this.provider40 = StringBuilderUtils.createProvider(module, 40);
        this.provider44 = LazyFactory.create(new ProviderFactory(module, 44));
        this.provider43 = StringBuilderUtils.createProvider(module, 43);
        this.provider45 = StringBuilderUtils.createProvider(module, 45);
        this.provider39 = StringBuilderUtils.createProvider(module, 39);
        this.provider38 = StringBuilderUtils.createProvider(module, 38);
        this.provider37 = LazyFactory.create(new ProviderFactory(module, 37));
        this.provider49 = StringBuilderUtils.createProvider(module, 49);
        this.provider48 = StringBuilderUtils.createProvider(module, 48);
        this.provider47 = StringBuilderUtils.createProvider(module, 47);
        this.provider50 = StringBuilderUtils.createProvider(module, 50);
        this.provider46 = LazyFactory.create(new ProviderFactory(module, 46));
        this.provider36 = LazyFactory2.create(new ProviderFactory(module, 36));
        this.provider52 = LazyFactory.create(new ProviderFactory(module, 52));
        this.provider54 = StringBuilderUtils.createProvider(module, 54);
        this.provider55 = StringBuilderUtils.createProvider(module, 55);
        this.provider53 = LazyFactory.create(new ProviderFactory(module, 53));
        this.provider58 = StringBuilderUtils.createProvider(module, 58);
        this.provider59 = LazyFactory.create(new ProviderFactory(module, 59));
        this.provider60 = LazyFactory.create(new ProviderFactory(module, 60));
        this.provider57 = LazyFactory.create(new ProviderFactory(module, 57));
        this.provider62 = StringBuilderUtils.createProvider(module, 62);
        this.provider61 = LazyFactory.create(new ProviderFactory(module, 61));
        this.provider64 = StringBuilderUtils.createProvider(module, 64);
        this.provider63 = LazyFactory.create(new ProviderFactory(module, 63));
        this.provider65 = LazyFactory.create(new ProviderFactory(module, 65));
        this.provider66 = LazyFactory.create(new ProviderFactory(module, 66));
        this.provider68 = StringBuilderUtils.createProvider(module, 68);
        this.provider67 = LazyFactory.create(new ProviderFactory(module, 67));
        this.provider69 = LazyFactory.create(new ProviderFactory(module, 69));
        this.provider70 = LazyFactory.create(new ProviderFactory(module, 70));
        this.provider72 = LazyFactory.create(new ProviderFactory(module, 72));
        this.provider71 = LazyFactory.create(new ProviderFactory(module, 71));
        this.provider73 = LazyFactory.create(new ProviderFactory(module, 73));
        // provider56 and provider51 end this stretch out of index order, and neighbours take
        // different routes, LazyFactory for 56 and LazyFactory2 for 51. When changing one
        // provider, check its own line rather than assuming it matches the lines around it.
        this.provider56 = LazyFactory.create(new ProviderFactory(module, 56));
        this.provider51 = LazyFactory2.create(new ProviderFactory(module, 51));
        this.provider76 = StringBuilderUtils.createProvider(module, 76);
        this.provider75 = LazyFactory.create(new ProviderFactory(module, 75));
        this.provider79 = StringBuilderUtils.createProvider(module, 79);
        this.provider81 = StringBuilderUtils.createProvider(module, 81);
        this.provider82 = StringBuilderUtils.createProvider(module, 82);
        this.provider80 = LazyFactory.create(new ProviderFactory(module, 80));
        this.provider84 = LazyFactory.create(new ProviderFactory(module, 84));
        this.provider85 = StringBuilderUtils.createProvider(module, 85);
        this.provider83 = LazyFactory.create(new ProviderFactory(module, 83));
        this.provider86 = LazyFactory.create(new ProviderFactory(module, 86));
        this.provider89 = StringBuilderUtils.createProvider(module, 89);
        this.provider93 = LazyFactory.create(new ProviderFactory(module, 93));
        this.provider98 = StringBuilderUtils.createProvider(module, 98);
        this.provider99 = StringBuilderUtils.createProvider(module, 99);
        this.provider100 = StringBuilderUtils.createProvider(module, 100);
        this.provider101 = StringBuilderUtils.createProvider(module, 101);
        this.provider105 = StringBuilderUtils.createProvider(module, 105);
        this.provider106 = StringBuilderUtils.createProvider(module, 106);
        this.provider107 = StringBuilderUtils.createProvider(module, 107);
        this.provider108 = StringBuilderUtils.createProvider(module, 108);
        this.provider109 = StringBuilderUtils.createProvider(module, 109);
        this.provider110 = StringBuilderUtils.createProvider(module, 110);
        this.provider111 = StringBuilderUtils.createProvider(module, 111);
        this.provider104 = StringBuilderUtils.createProvider(module, 104);
        this.provider103 = StringBuilderUtils.createProvider(module, 103);
        this.provider102 = StringBuilderUtils.createProvider(module, 102);
        this.provider97 = StringBuilderUtils.createProvider(module, 97);
        this.provider96 = StringBuilderUtils.createProvider(module, 96);
        this.provider114 = StringBuilderUtils.createProvider(module, 114);
        this.provider115 = StringBuilderUtils.createProvider(module, 115);
        this.provider116 = StringBuilderUtils.createProvider(module, 116);
        this.provider117 = StringBuilderUtils.createProvider(module, 117);
        this.provider113 = StringBuilderUtils.createProvider(module, 113);
        this.provider112 = StringBuilderUtils.createProvider(module, 112);
        this.provider95 = StringBuilderUtils.createProvider(module, 95);
        this.provider94 = StringBuilderUtils.createProvider(module, 94);
        this.provider121 = StringBuilderUtils.createProvider(module, 121);
        this.provider120 = LazyFactory.create(new ProviderFactory(module, 120));
        this.provider119 = LazyFactory.create(new ProviderFactory(module, 119));
        this.provider118 = StringBuilderUtils.createProvider(module, 118);
        this.provider92 = LazyFactory.create(new ProviderFactory(module, 92));
        this.provider122 = StringBuilderUtils.createProvider(module, 122);
        this.provider91 = StringBuilderUtils.createProvider(module, 91);
        this.provider90 = StringBuilderUtils.createProvider(module, 90);
        this.provider88 = LazyFactory.create(new ProviderFactory(module, 88));
        this.provider123 = LazyFactory.create(new ProviderFactory(module, 123));
        this.provider124 = StringBuilderUtils.createProvider(module, 124);
        this.provider87 = StringBuilderUtils.createProvider(module, 87);
        this.provider125 = StringBuilderUtils.createProvider(module, 125);
        this.provider126 = StringBuilderUtils.createProvider(module, 126);
        this.provider128 = StringBuilderUtils.createProvider(module, 128);
        this.provider127 = LazyFactory.create(new ProviderFactory(module, 127));
        this.provider129 = StringBuilderUtils.createProvider(module, 129);
        // Apart from 177, this is the only index kept as a bare ProviderFactory, which matches the
        // ProviderFactory type of its field.
        this.provider131 = new ProviderFactory(module, 131);
        this.provider130 = StringBuilderUtils.createProvider(module, 130);
        this.provider78 = StringBuilderUtils.createProvider(module, 78);
        this.provider77 = StringBuilderUtils.createProvider(module, 77);
        this.provider133 = LazyFactory.create(new ProviderFactory(module, 133));
        this.provider136 = StringBuilderUtils.createProvider(module, 136);
        this.provider137 = StringBuilderUtils.createProvider(module, 137);
        this.provider138 = StringBuilderUtils.createProvider(module, 138);
        this.provider135 = LazyFactory.create(new ProviderFactory(module, 135));
        this.provider134 = StringBuilderUtils.createProvider(module, 134);
        this.provider132 = LazyFactory.create(new ProviderFactory(module, 132));
        this.provider139 = LazyFactory.create(new ProviderFactory(module, 139));
        // provider74, provider140 and provider141 are three consecutive LazyFactory2 creations;
        // provider142 right after them goes back to LazyFactory.
        this.provider74 = LazyFactory2.create(new ProviderFactory(module, 74));
        this.provider140 = LazyFactory2.create(new ProviderFactory(module, 140));
        this.provider141 = LazyFactory2.create(new ProviderFactory(module, 141));
        this.provider142 = LazyFactory.create(new ProviderFactory(module, 142));
        this.provider143 = StringBuilderUtils.createProvider(module, 143);
        this.provider144 = StringBuilderUtils.createProvider(module, 144);
        this.provider146 = StringBuilderUtils.createProvider(module, 146);
        this.provider145 = LazyFactory.create(new ProviderFactory(module, 145));
        this.provider149 = StringBuilderUtils.createProvider(module, 149);
        this.provider148 = LazyFactory.create(new ProviderFactory(module, 148));
        this.provider147 = StringBuilderUtils.createProvider(module, 147);
        this.provider151 = StringBuilderUtils.createProvider(module, 151);
        this.provider152 = LazyFactory.create(new ProviderFactory(module, 152));
        this.provider150 = LazyFactory.create(new ProviderFactory(module, 150));
        this.provider153 = StringBuilderUtils.createProvider(module, 153);
        this.provider155 = LazyFactory.create(new ProviderFactory(module, 155));
        this.provider156 = StringBuilderUtils.createProvider(module, 156);
        this.provider154 = LazyFactory.create(new ProviderFactory(module, 154));
        this.provider158 = LazyFactory.create(new ProviderFactory(module, 158));
        this.provider159 = LazyFactory.create(new ProviderFactory(module, 159));
        this.provider157 = LazyFactory.create(new ProviderFactory(module, 157));
        this.provider160 = StringBuilderUtils.createProvider(module, 160);
        this.provider162 = StringBuilderUtils.createProvider(module, 162);
        this.provider161 = StringBuilderUtils.createProvider(module, 161);
        this.provider163 = StringBuilderUtils.createProvider(module, 163);
        this.provider164 = StringBuilderUtils.createProvider(module, 164);
        this.provider166 = StringBuilderUtils.createProvider(module, 166);
        this.provider165 = LazyFactory.create(new ProviderFactory(module, 165));
        this.provider167 = StringBuilderUtils.createProvider(module, 167);
        this.provider168 = StringBuilderUtils.createProvider(module, 168);
        this.provider169 = StringBuilderUtils.createProvider(module, 169);
        this.provider170 = StringBuilderUtils.createProvider(module, 170);
        this.provider171 = StringBuilderUtils.createProvider(module, 171);
        this.provider173 = StringBuilderUtils.createProvider(module, 173);
        this.provider172 = StringBuilderUtils.createProvider(module, 172);
        this.provider174 = StringBuilderUtils.createProvider(module, 174);
        this.provider175 = StringBuilderUtils.createProvider(module, 175);
        this.provider177 = new ProviderFactory(module, 177);
        this.provider178 = StringBuilderUtils.createProvider(module, 178);
        this.provider176 = StringBuilderUtils.createProvider(module, 176);
        this.provider179 = StringBuilderUtils.createProvider(module, 179);
        this.provider180 = StringBuilderUtils.createProvider(module, 180);
        this.provider182 = StringBuilderUtils.createProvider(module, 182);
        this.provider184 = StringBuilderUtils.createProvider(module, 184);
        this.provider183 = StringBuilderUtils.createProvider(module, 183);
        this.provider181 = StringBuilderUtils.createProvider(module, 181);
        this.provider185 = StringBuilderUtils.createProvider(module, 185);
        this.provider186 = StringBuilderUtils.createProvider(module, 186);
        this.provider187 = StringBuilderUtils.createProvider(module, 187);
        this.provider188 = StringBuilderUtils.createProvider(module, 188);
        this.provider189 = StringBuilderUtils.createProvider(module, 189);
        this.provider191 = StringBuilderUtils.createProvider(module, 191);
        this.provider190 = StringBuilderUtils.createProvider(module, 190);
        this.provider192 = StringBuilderUtils.createProvider(module, 192);
        this.provider193 = LazyFactory.create(new ProviderFactory(module, 193));
        this.provider194 = StringBuilderUtils.createProvider(module, 194);
        this.provider195 = StringBuilderUtils.createProvider(module, 195);
        this.provider197 = StringBuilderUtils.createProvider(module, 197);
        this.provider196 = LazyFactory.create(new ProviderFactory(module, 196));
        this.provider198 = StringBuilderUtils.createProvider(module, 198);
        this.provider199 = StringBuilderUtils.createProvider(module, 199);
        this.provider201 = StringBuilderUtils.createProvider(module, 201);
        this.provider200 = LazyFactory.create(new ProviderFactory(module, 200));
        this.provider202 = StringBuilderUtils.createProvider(module, 202);
        this.provider203 = LazyFactory.create(new ProviderFactory(module, 203));
        this.provider206 = StringBuilderUtils.createProvider(module, 206);
        this.provider205 = StringBuilderUtils.createProvider(module, 205);
        this.provider208 = StringBuilderUtils.createProvider(module, 208);
        this.provider207 = LazyFactory.create(new ProviderFactory(module, 207));
        this.provider204 = LazyFactory.create(new ProviderFactory(module, 204));
        this.provider209 = StringBuilderUtils.createProvider(module, 209);
        this.provider210 = StringBuilderUtils.createProvider(module, 210);
        this.provider211 = LazyFactory.create(new ProviderFactory(module, 211));
        this.provider212 = LazyFactory.create(new ProviderFactory(module, 212));
        this.provider213 = StringBuilderUtils.createProvider(module, 213);
        this.provider214 = StringBuilderUtils.createProvider(module, 214);
        this.provider215 = StringBuilderUtils.createProvider(module, 215);
        this.provider216 = StringBuilderUtils.createProvider(module, 216);
        this.provider218 = StringBuilderUtils.createProvider(module, 218);
        this.provider217 = StringBuilderUtils.createProvider(module, 217);
        this.provider219 = StringBuilderUtils.createProvider(module, 219);
        // After this last assignment every final field holds a provider. A method below reached
        // before the body ends would find null provider fields and fail with NullPointerException
        // on get().
        this.provider220 = StringBuilderUtils.createProvider(module, 220);
    }

    /**
     * Creates a new ShowcasesRepository on each call from provider151's value, cast to
     * ShowcasesDataSource and wrapped in a one-argument SourceHolder. If provider151 yields
     * another type, the cast throws ClassCastException here rather than at construction.
     */
    public final ShowcasesRepository showcasesRepository() {
        return new ShowcasesRepository(new SourceHolder((ShowcasesDataSource) provider151.get()));
    }

    /**
     * Builds a new ExperienceRepository from provider54's value on each call; searchDependencies
     * calls this method too, so both paths depend on provider54 and on however that provider hands
     * out its value.
     */
    public final ExperienceRepository experienceRepository() {
        return new ExperienceRepository((ExperienceDataSource) provider54.get());
    }

    /**
     * Combines the player context, the GalvenorFirebase singleton and the messaging config from
     * provider86 into a new PushHandler on every call.
     */
    public final PushHandler pushHandler() {
        // The context is read from playerArgs when the method runs, not cached when the module is
        // built.
        Context context = playerArgs.context;
        GalvenorFirebase firebase = GalvenorFirebase.INSTANCE;
        // Runs before provider86 is touched, so a failing check ends the method before any
        // messaging config is requested.
        ProvisionChecks.checkNotNull(firebase);
        // A provider that returns a type other than MessagingConfig throws ClassCastException on
        // this line.
        MessagingConfig messagingConfig = (MessagingConfig) provider86.get();
        // Uses SourceHolder's two-argument constructor with the integer 5, unlike the one-argument
        // form in showcasesRepository.
        SourceHolder holder = new SourceHolder(5, messagingConfig);
        return new PushHandler(context, firebase, holder);
    }

    /**
     * Returns both search collaborators in one ResultHolder2 built with the integer 14: a new
     * SearchRepository over provider198's SearchDataSource, then a new ExperienceRepository from
     * experienceRepository(). Both repository objects are created anew on each call.
     */
    public final ResultHolder2 searchDependencies() {
        // Java evaluates the arguments left to right, so provider198 is asked for its data source
        // before experienceRepository() asks provider54; if the first fails, the second is never
        // requested.
        return new ResultHolder2(14, new SearchRepository((SearchDataSource) provider198.get()), experienceRepository());
    }
}
