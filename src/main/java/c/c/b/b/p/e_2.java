package c.c.b.b.p;

public class e_2 extends c.c.b.b.g.b_2 {

}
