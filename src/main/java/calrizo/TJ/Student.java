package calrizo.tj;

/**
 * One law file in the result list: its asset file name and the score the search gave it.
 */
public class Student {
    private final String number;
    private final int score;

    public Student(String number, int score) {
        this.number = number;
        this.score = score;
    }

    public String getNumber() {
        return number;
    }

    public int getScore() {
        return score;
    }
}
