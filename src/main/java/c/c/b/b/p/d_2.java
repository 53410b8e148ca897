package c.c.b.b.p;

public class d_2 extends c.c.b.b.g.e.a_2 {

}
