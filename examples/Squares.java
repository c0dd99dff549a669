// Fills an int array with the squares of 1..n, then sums those from 5 up to a limit.
class Squares {
    public static void main(String[] args) {
        // Prints 5, the length of the array that fill made.
        System.out.println(new Table().fill(5));
        // Prints 25: of the squares 1, 4, 9, 16 and 25, only 9 + 16 fall in [5, 20).
        System.out.println(new Table().sumBetween(5, 20));
    }
}

class Table {
    int[] cells;
    Arith arith;

    public int fill(int n) {
        int i;
        cells = new int[n];
        arith = new Arith();
        i = 0;
        while (i < n) {
            // Cell i holds (i + 1) squared, so cells[0] is 1, not 0.
            cells[i] = arith.square(i + 1);
            i = i + 1;
        }
        return cells.length;
    }

    public int sumBetween(int n, int limit) {
        int i;
        int sum;
        int size;
        int square;
        size = this.fill(n);
        sum = 0;
        i = 0;
        while (i < size) {
            /* 1 and 4 are below 5, 25 is past the limit */
            square = cells[i];
            // Keeps a square s only when 5 <= s < limit; for a limit of 20 that is 9 and 16.
            if ((square < limit) && !(square < 5))
                sum = sum + square;
            else {
            }
            i = i + 1;
        }
        return sum;
    }
}

class Arith {
    public int square(int x) {
        return x * x;
    }
}
