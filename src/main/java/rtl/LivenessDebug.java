/*
 * Keeps a per-pass history of liveness sets and prints it as a text table. The table has one row
 * per node, a USE/DEF column pair, then an IN/OUT pair for each recorded pass. The analysis calls
 * recordCurrentLivenessValues after each pass, and show formats everything recorded so far.
 * Identifiers and node names found in the hide set are left out of the cells and rows. show grows
 * columnLength in place, so the width carries over between calls.
 */
package rtl;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rtl.graph.FlowGraph;
import rtl.graph.Graph;

// Records the liveness values after each pass and prints them as a table,
// to help debug the analysis.
public class LivenessDebug {

    /**
     * Compared against each identifier's and each node's toString; matching identifiers are
     * dropped from cells and matching nodes are dropped from the rows.
     */
    private final Set<String> hideForDebug;

    // debug support

    // History of the IN/OUT sets.
    // Each item in the list is the state after one pass: for each node in order,
    // its IN set followed by its OUT set.
    private final List<List<Set<Ident>>> debugHistory = new ArrayList<List<Set<Ident>>>();
    private final FlowGraph flowGraph;

    /**
     * Minimum content width; show raises it to the longest visible set text and then adds one.
     */
    int columnLength = 4;

    /**
     * varToIgnore holds the names to hide, such as the command-line arguments passed by
     * Liveness.main.
     */
    public LivenessDebug(FlowGraph flowGraph, String[] varToIgnore) {
        this.flowGraph = flowGraph;
        hideForDebug = new HashSet<String>(Arrays.asList(varToIgnore));
    }

    public LivenessDebug(FlowGraph flowGraph) {
        this.flowGraph = flowGraph;
        hideForDebug = new HashSet<String>();
    }

    /**
     * Each set is copied, so the snapshot does not share set objects with the analysis maps.
     * Entries follow flowGraph.nodes() order, which show relies on when it indexes 2*i and 2*i+1.
     */
    public void recordCurrentLivenessValues(Map<Graph.Node, Set<Ident>> liveIn, Map<Graph.Node, Set<Ident>> liveOut) {
        List<Set<Ident>> listValue = new ArrayList<Set<Ident>>();
        for (Graph.Node node : flowGraph.nodes()) {
            listValue.add(new HashSet<Ident>(liveIn.get(node)));
            listValue.add(new HashSet<Ident>(liveOut.get(node)));
        }

        debugHistory.add(listValue);
    }

    public void show(PrintStream stream) {
        // compute the width of a column, over the USE and DEF sets and every pass
        List<List<Set<Ident>>> columns = new ArrayList<List<Set<Ident>>>(debugHistory);
        List<Set<Ident>> useDef = new ArrayList<Set<Ident>>();
        for (Graph.Node node : flowGraph.nodes()) {
            useDef.add(flowGraph.use(node));
            useDef.add(flowGraph.def(node));
        }
        // The USE/DEF pair is added only to size the columns; debugHistory itself is untouched
        // because columns is a copy.
        columns.add(useDef);
        for (List<Set<Ident>> historyStep : columns) {
            for (Set<Ident> set : historyStep) {
                // Width counts the characters of the visible identifiers joined with no separator,
                // matching how debugSet prints them. Example: {a, bc} gives 3.
                int length = 0;
                for (Ident i : set) {
                    if (!hideForDebug.contains(i.toString()))
                        length += i.toString().length();
                }
                if (length > columnLength) {
                    columnLength = length;
                }
            }
        }
        // One extra character guarantees that every cell's text is strictly shorter than the
        // field, as pad's assert requires.
        columnLength++;

        
        // Title
        stream.print("     " + pad("", 2 * columnLength + 1));
        for (int i = 0; i < debugHistory.size(); i++) {
            stream.print(pad(Integer.toString(i+1), 2 * columnLength + 1));
        }
        stream.println("");
        // Header
        stream.print("    |");
        stream.print(pad("USE", columnLength));
        stream.print(pad("DEF", columnLength));
        stream.print("|");
        for (int i = 0; i < debugHistory.size(); i++) {
            stream.print(pad(" IN", columnLength));
            stream.print(pad("OUT", columnLength));
            stream.print("|");
        }
        stream.println("");

        // One row per node
        int i = 0;
        for (Graph.Node node : flowGraph.nodes()) {
            if (!hideForDebug.contains(node.toString())) {
                // The node name is right-aligned in three characters plus a space, matching the
                // four-space prefix of the header.
                stream.print(String.format("%3s ", node.toString()));
            stream.print("|");
                stream.print(debugSet(flowGraph.use(node)));
                stream.print(debugSet(flowGraph.def(node)));
                stream.print("|");

                for (List<Set<Ident>> history : debugHistory) {
                    // In each snapshot, node i's IN set is at index 2*i and its OUT set is at
                    // 2*i+1.
                    stream.print(debugSet(history.get(2 * i)));
                    stream.print(debugSet(history.get(2 * i + 1)) + "|");
                }
                stream.println("");
            }
            i++;
        }
    }


    /**
     * Centres s in a field of columnLength characters; an odd surplus puts the extra space on the
     * left. Example: "IN" in a field of 7 gives toadd 5, so two spaces go on the right and three
     * on the left, giving "   IN  ". The assert requires s to be strictly shorter than the field.
     */
    private static String pad(String s, int columnLength) {
        String ret = s;
        assert ret.length() < columnLength; 
        int toadd = columnLength - ret.length();
        // Append to the right
        for (int i  = 0; i < toadd / 2; i++)
            ret += " ";
        // Append to the left
        for (int i = 0; i < toadd - toadd / 2; i++)
            ret = " " + ret;
        return ret;
    }

    /**
     * Joins the visible identifiers in the set's iteration order with no separator, then centres
     * them. An empty or fully hidden set gives a blank cell.
     */
    private String debugSet(Set<Ident> set) {
        String ret = "";
        for (Ident ident : set) {
            if (!hideForDebug.contains(ident.toString()))
                ret += ident;
        }
        return pad(ret, columnLength);
    }
}
