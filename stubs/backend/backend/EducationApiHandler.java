// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/EducationApi
// (financial education: subjects, their articles, quizzes and the tests a customer takes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The content (subjects, articles, quizzes with the right answer of each question) is held by the
 * server; a customer's progress (articles read, tests taken) is kept per customer. An answer is
 * checked against the question's stored answer, and a finished test earns the quiz's points in
 * proportion to the correct answers.
 */
final class EducationApiHandler {

    static final class Question {
        final String id;
        final String text;
        final boolean answer;

        Question(String id, String text, boolean answer) {
            this.id = id;
            this.text = text;
            this.answer = answer;
        }
    }

    static final class Quiz {
        final String id;
        final String description;
        final int points;
        final List<Question> questions = new ArrayList<>();

        Quiz(String id, String description, int points) {
            this.id = id;
            this.description = description;
            this.points = points;
        }
    }

    static final class Article {
        final String id;
        final String title;
        final String content;
        final String image;

        Article(String id, String title, String content, String image) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.image = image;
        }
    }

    static final class Subject {
        final String id;
        final String category;
        final String imageLink;
        final String subjectName;
        final String subTitle;
        final List<Article> articles = new ArrayList<>();
        final List<Quiz> quizzes = new ArrayList<>();

        Subject(String id, String category, String imageLink, String subjectName, String subTitle) {
            this.id = id;
            this.category = category;
            this.imageLink = imageLink;
            this.subjectName = subjectName;
            this.subTitle = subTitle;
        }
    }

    /** One attempt at a quiz: the answers given so far, question id to whether it was right. */
    static final class Test {
        final String testId;
        final String userId;
        final Quiz quiz;
        final Map<String, Boolean> answers = new LinkedHashMap<>();

        Test(String testId, String userId, Quiz quiz) {
            this.testId = testId;
            this.userId = userId;
            this.quiz = quiz;
        }

        boolean finished() {
            return answers.size() == quiz.questions.size();
        }

        int correctAnswers() {
            int correct = 0;
            for (boolean right : answers.values()) if (right) correct++;
            return correct;
        }

        /** The quiz's points in proportion to the correct answers, rounded down. */
        int points() {
            return quiz.questions.isEmpty() ? 0 : quiz.points * correctAnswers() / quiz.questions.size();
        }
    }

    /** What one customer has done. */
    static final class Progress {
        final Set<String> readArticles = new HashSet<>();
        /** quiz id to the customer's finished test of it (the last one). */
        final Map<String, Test> completed = new HashMap<>();
        int points;
    }

    private final BackendState state;
    private final List<Subject> subjects = new ArrayList<>();
    private final Map<String, Test> tests = new HashMap<>();
    private final Map<String, Progress> progress = new HashMap<>();

    EducationApiHandler(BackendState state) {
        this.state = state;
        seed();
    }

    void register(Router router) {
        router.on("GET", "/external/v1/education/subject", this::subjects);
        router.on("GET", "/external/v1/education/subject/{subjectId}/article", this::articles);
        router.on("PUT", "/external/v1/education/article/{articleId}", this::readArticle);
        router.on("POST", "/external/v1/education/quiz/{quizId}", this::startTest);
        router.on("PUT", "/external/v1/education/test/{testId}/question", this::answer);
        router.on("POST", "/external/v1/education/test/{testId}", this::result);
    }

    private Progress progress(Customer customer) {
        return progress.computeIfAbsent(customer.userId, id -> new Progress());
    }

    /** SubjectDto list; each quiz says whether this customer completed it and with which test. */
    private Object subjects(Call call) {
        Progress p = progress(state.authenticate(call));
        JsonArray list = new JsonArray();
        for (Subject s : subjects) {
            JsonObject subject = new JsonObject();
            subject.addProperty("id", s.id);
            subject.addProperty("category", s.category);
            subject.addProperty("imageLink", s.imageLink);
            subject.addProperty("subTitle", s.subTitle);
            subject.addProperty("subjectName", s.subjectName);
            JsonArray quizzes = new JsonArray();
            for (Quiz q : s.quizzes) {
                Test done = p.completed.get(q.id);
                JsonObject quiz = new JsonObject();
                quiz.addProperty("id", q.id);
                quiz.addProperty("description", q.description);
                quiz.addProperty("noQuestions", q.questions.size());
                quiz.addProperty("points", q.points);
                quiz.addProperty("status", done != null ? "Complete" : "Available");
                quiz.addProperty("testId", done != null ? done.testId : null);
                quizzes.add(quiz);
            }
            subject.add("quizzes", quizzes);
            list.add(subject);
        }
        return list;
    }

    /** ArticlesDto of the subject, with this customer's read flags. */
    private Object articles(Call call) {
        Progress p = progress(state.authenticate(call));
        Subject s = subject(call.path("subjectId"));
        JsonArray articles = new JsonArray();
        for (Article a : s.articles) {
            JsonObject article = new JsonObject();
            article.addProperty("id", a.id);
            article.addProperty("content", a.content);
            article.addProperty("image", a.image);
            article.addProperty("read", p.readArticles.contains(a.id));
            article.addProperty("title", a.title);
            articles.add(article);
        }
        JsonObject body = new JsonObject();
        body.add("articles", articles);
        return body;
    }

    /** ReadStatusDto {"read": true} marks the article read; false marks it unread again. */
    private Object readArticle(Call call) {
        Progress p = progress(state.authenticate(call));
        String articleId = call.path("articleId");
        if (article(articleId) == null) throw ApiError.notFound("article " + articleId);
        Boolean read = call.bool("read");
        if (read == null) throw ApiError.badRequest(ApiError.VALIDATION, "read is required");
        if (read) p.readArticles.add(articleId); else p.readArticles.remove(articleId);
        return null;
    }

    /** Starts a test of the quiz: TestDto with the questions, without their answers. */
    private Object startTest(Call call) {
        Customer customer = state.authenticate(call);
        Quiz quiz = quiz(call.path("quizId"));
        Test test = new Test(UUID.randomUUID().toString(), customer.userId, quiz);
        tests.put(test.testId, test);
        JsonArray questions = new JsonArray();
        for (Question q : quiz.questions) {
            JsonObject question = new JsonObject();
            question.addProperty("id", q.id);
            question.addProperty("question", q.text);
            questions.add(question);
        }
        JsonObject body = new JsonObject();
        body.addProperty("testId", test.testId);
        body.add("questions", questions);
        return body;
    }

    /**
     * AnswerDto {questionId, answer}: checked against the stored answer, AnswerResponseDto {correct}.
     * Each question is answered once; the last answer finishes the test and earns its points.
     */
    private Object answer(Call call) {
        Customer customer = state.authenticate(call);
        Test test = test(call.path("testId"), customer);
        String questionId = call.required("questionId");
        Boolean answer = call.bool("answer");
        if (answer == null) throw ApiError.badRequest(ApiError.VALIDATION, "answer is required");
        Question question = null;
        for (Question q : test.quiz.questions) {
            if (q.id.equals(questionId)) question = q;
        }
        if (question == null) throw ApiError.notFound("question " + questionId);
        if (test.answers.containsKey(questionId)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The question is already answered");
        }
        boolean correct = question.answer == answer;
        test.answers.put(questionId, correct);
        if (test.finished()) {
            Progress p = progress(customer);
            p.completed.put(test.quiz.id, test);
            p.points += test.points();
        }
        JsonObject body = new JsonObject();
        body.addProperty("correct", correct);
        return body;
    }

    /** TestResultDto {testId, points, correctAnswers}: points are earned once the test is finished. */
    private Object result(Call call) {
        Test test = test(call.path("testId"), state.authenticate(call));
        JsonObject body = new JsonObject();
        body.addProperty("testId", test.testId);
        body.addProperty("points", test.finished() ? test.points() : 0);
        body.addProperty("correctAnswers", test.correctAnswers());
        return body;
    }

    private Test test(String testId, Customer customer) {
        Test test = tests.get(testId);
        if (test == null || !test.userId.equals(customer.userId)) throw ApiError.notFound("test " + testId);
        return test;
    }

    private Subject subject(String id) {
        for (Subject s : subjects) if (s.id.equals(id)) return s;
        throw ApiError.notFound("subject " + id);
    }

    private Article article(String id) {
        for (Subject s : subjects) for (Article a : s.articles) if (a.id.equals(id)) return a;
        return null;
    }

    private Quiz quiz(String id) {
        for (Subject s : subjects) for (Quiz q : s.quizzes) if (q.id.equals(id)) return q;
        throw ApiError.notFound("quiz " + id);
    }

    /** The content the server holds: the categories are the names the app maps. */
    private void seed() {
        Subject budget = new Subject("budget-basics", "Budget & Saving", "https://content.example/education/budget.png",
                "Budget basics", "Plan your month");
        budget.articles.add(new Article("budget-1", "Why budget?",
                "A budget shows where your money goes, so you can decide where it should go.",
                "https://content.example/education/budget-1.png"));
        budget.articles.add(new Article("budget-2", "The 50/30/20 rule",
                "Half of your income for needs, 30% for wants and 20% for savings.",
                "https://content.example/education/budget-2.png"));
        budget.articles.add(new Article("budget-3", "An emergency fund",
                "Three to six months of expenses set aside covers the unexpected.",
                "https://content.example/education/budget-3.png"));
        Quiz budgetQuiz = new Quiz("budget-quiz", "Budget basics quiz", 30);
        budgetQuiz.questions.add(new Question("budget-q1", "The 50/30/20 rule puts 20% of income into savings.", true));
        budgetQuiz.questions.add(new Question("budget-q2", "An emergency fund should cover one week of expenses.", false));
        budgetQuiz.questions.add(new Question("budget-q3", "A budget helps you see where your money goes.", true));
        budget.quizzes.add(budgetQuiz);
        subjects.add(budget);

        Subject rates = new Subject("interest-rates", "Interest & Rates", "https://content.example/education/rates.png",
                "Interest explained", "Make interest work for you");
        rates.articles.add(new Article("rates-1", "Simple interest",
                "Simple interest is paid on the amount you put in, not on earlier interest.",
                "https://content.example/education/rates-1.png"));
        rates.articles.add(new Article("rates-2", "Compound interest",
                "Compound interest is paid on the interest already earned as well.",
                "https://content.example/education/rates-2.png"));
        Quiz ratesQuiz = new Quiz("rates-quiz", "Interest quiz", 20);
        ratesQuiz.questions.add(new Question("rates-q1", "Compound interest is also paid on earlier interest.", true));
        ratesQuiz.questions.add(new Question("rates-q2", "Simple interest grows faster than compound interest at the same rate.", false));
        rates.quizzes.add(ratesQuiz);
        subjects.add(rates);

        Subject stocks = new Subject("stocks-intro", "Stocks", "https://content.example/education/stocks.png",
                "Stocks 101", "Owning a part of a company");
        stocks.articles.add(new Article("stocks-1", "What is a share?",
                "A share is a small part of a company; its price moves with what buyers will pay.",
                "https://content.example/education/stocks-1.png"));
        Quiz stocksQuiz = new Quiz("stocks-quiz", "Stocks quiz", 20);
        stocksQuiz.questions.add(new Question("stocks-q1", "A share is a part of a company.", true));
        stocksQuiz.questions.add(new Question("stocks-q2", "A share's price never goes down.", false));
        stocks.quizzes.add(stocksQuiz);
        subjects.add(stocks);
    }
}
