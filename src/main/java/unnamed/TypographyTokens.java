/*
 * Derives fifteen mi4 styles from the base zp4.a in a static initializer and exposes them as
 * fields a through o. Fifteen more are derived with the same recipe, but their results are not
 * kept.
 */
package unnamed;

public abstract class TypographyTokens {
    /**
     * The fields are assigned in order a to o, each from the next group of five kp4 constants.
     */
    public static final mi4 a;
    public static final mi4 b;
    public static final mi4 c;
    public static final mi4 d;
    public static final mi4 e;
    public static final mi4 f;
    public static final mi4 g;
    public static final mi4 h;
    public static final mi4 i;
    public static final mi4 j;
    public static final mi4 k;
    public static final mi4 l;
    public static final mi4 m;
    public static final mi4 n;
    public static final mi4 o;

    static {
        // Every style is a copy of this base, with 0L, a null and the same 16645977 passed as
        // fixed arguments.
        mi4 base = zp4.a;

        // Each call reads its group of five kp4 constants in the order third, fifth, first,
        // fourth, second: for a that is c, e, a, d, b, and for b it is h, j, f, i, g.
        a = mi4.a(base, 0L, kp4.c, kp4.e, kp4.a, kp4.d, kp4.b, null, 16645977);
        b = mi4.a(base, 0L, kp4.h, kp4.j, kp4.f, kp4.i, kp4.g, null, 16645977);
        c = mi4.a(base, 0L, kp4.m, kp4.o, kp4.k, kp4.n, kp4.l, null, 16645977);

        d = mi4.a(base, 0L, kp4.r, kp4.t, kp4.p, kp4.s, kp4.q, null, 16645977);
        e = mi4.a(base, 0L, kp4.w, kp4.y, kp4.u, kp4.x, kp4.v, null, 16645977);
        f = mi4.a(base, 0L, kp4.B, kp4.D, kp4.z, kp4.C, kp4.A, null, 16645977);

        g = mi4.a(base, 0L, kp4.G, kp4.I, kp4.E, kp4.H, kp4.F, null, 16645977);
        h = mi4.a(base, 0L, kp4.L, kp4.N, kp4.J, kp4.M, kp4.K, null, 16645977);
        i = mi4.a(base, 0L, kp4.Q, kp4.S, kp4.O, kp4.R, kp4.P, null, 16645977);

        j = mi4.a(base, 0L, kp4.V, kp4.X, kp4.T, kp4.W, kp4.U, null, 16645977);
        k = mi4.a(base, 0L, kp4.a0, kp4.c0, kp4.Y, kp4.b0, kp4.Z, null, 16645977);
        l = mi4.a(base, 0L, kp4.f0, kp4.h0, kp4.d0, kp4.g0, kp4.e0, null, 16645977);

        m = mi4.a(base, 0L, kp4.k0, kp4.m0, kp4.i0, kp4.l0, kp4.j0, null, 16645977);
        n = mi4.a(base, 0L, kp4.p0, kp4.r0, kp4.n0, kp4.q0, kp4.o0, null, 16645977);
        o = mi4.a(base, 0L, kp4.u0, kp4.w0, kp4.s0, kp4.v0, kp4.t0, null, 16645977);

        // The remaining styles are built but not stored
        mi4.a(base, 0L, kp4.z0, kp4.B0, kp4.x0, kp4.A0, kp4.y0, null, 16645977);
        // The same grouping continues through the unstored calls, running from x0 to T1.
        mi4.a(base, 0L, kp4.E0, kp4.G0, kp4.C0, kp4.F0, kp4.D0, null, 16645977);
        mi4.a(base, 0L, kp4.J0, kp4.L0, kp4.H0, kp4.K0, kp4.I0, null, 16645977);
        mi4.a(base, 0L, kp4.O0, kp4.Q0, kp4.M0, kp4.P0, kp4.N0, null, 16645977);

        mi4.a(base, 0L, kp4.T0, kp4.V0, kp4.R0, kp4.U0, kp4.S0, null, 16645977);
        mi4.a(base, 0L, kp4.Y0, kp4.a1, kp4.W0, kp4.Z0, kp4.X0, null, 16645977);
        mi4.a(base, 0L, kp4.d1, kp4.f1, kp4.b1, kp4.e1, kp4.c1, null, 16645977);
        mi4.a(base, 0L, kp4.i1, kp4.k1, kp4.g1, kp4.j1, kp4.h1, null, 16645977);
        mi4.a(base, 0L, kp4.n1, kp4.p1, kp4.l1, kp4.o1, kp4.m1, null, 16645977);
        mi4.a(base, 0L, kp4.s1, kp4.u1, kp4.q1, kp4.t1, kp4.r1, null, 16645977);

        mi4.a(base, 0L, kp4.x1, kp4.z1, kp4.v1, kp4.y1, kp4.w1, null, 16645977);
        mi4.a(base, 0L, kp4.C1, kp4.E1, kp4.A1, kp4.D1, kp4.B1, null, 16645977);
        mi4.a(base, 0L, kp4.H1, kp4.J1, kp4.F1, kp4.I1, kp4.G1, null, 16645977);
        mi4.a(base, 0L, kp4.M1, kp4.O1, kp4.K1, kp4.N1, kp4.L1, null, 16645977);
        // To keep another style, assign one of these results to a new field and leave its
        // arguments as they are.
        mi4.a(base, 0L, kp4.R1, kp4.T1, kp4.P1, kp4.S1, kp4.Q1, null, 16645977);
    }
}
