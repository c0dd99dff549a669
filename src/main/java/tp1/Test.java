package tp1;

import rtl.Function;
import rtl.Liveness;
import rtl.LivenessDebug;
import rtl.Parser;
import rtl.graph.RtlCFG;

class Test {

  public static void main(String[] args) {

    try {
      for (Function f : Parser.run(System.in).functions) {
        System.out.println(f.headerToString());
        System.out.println("-- Analyse de liveness --");

        // Début de l'algo de liveness (TP1).
        RtlCFG cfg = new RtlCFG(f);
        // The debug recorder is filled during build and printed only afterwards.
        LivenessDebug debug = new LivenessDebug(cfg);
        (new TP1Liveness(cfg, debug)).build();
        debug.show(System.out);
        // Fin de l'algo de liveness (TP1).

        // Début du graphe d'interference.
        System.out.println("-- Graphe d'interference --");
        // The interference graph is built from the library's own Liveness result, not from the TP1
        // analysis above, so errors in TP1Liveness do not affect it.
        Liveness live = new Liveness(cfg);
        live.build();
        (new TP1InterferenceGraph(cfg, live)).show(System.out);
        // Fin du graphe d'interference.
      }
    } catch (Throwable e) {
      // Any failure ends processing of all remaining functions, and only the message is printed.
      System.out.println("RTL flow graph generator failed: " + e.getMessage());
    }
  }
}
