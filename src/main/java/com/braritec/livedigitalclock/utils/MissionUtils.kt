/*
 * Supplies a fixed word list and random arithmetic problems. generateProblem draws up to three
 * random operands whose range and combination depend on the difficulty level. It returns the text
 * to display paired with the integer answer to check against.
 */
package com.braritec.livedigitalclock.utils

import kotlin.random.Random

class MissionUtils {

    /**
     * The words are grouped by first letter from A to Z, are mixed case and include one hyphenated
     * word. Any comparison with typed input must settle case and punctuation itself.
     */
    val words = listOf(
        "Animal", "Auto", "Anecdote", "Alphabet", "All", "Awesome", "Arise",
        "Balloon", "Basket", "Bench", "Best", "Birthday", "Book", "Briefcase", "Camera", "Camping",
        "Candle", "Cat", "Cauliflower", "Chat", "Children", "Class", "Classic", "Classroom", "Coffee", "Colorful",
        "Cookie", "Creative", "Cruise", "Dance", "Daytime", "Dinosaur", "Doorknob", "Dine", "Dream", "Dusk",
        "Eating", "Elephant", "Emerald", "Eerie", "Electric", "Finish", "Flowers", "Follow", "Fox", "Frame",
        "Free", "Frequent", "Funnel", "Green", "Guitar", "Grocery", "Glass", "Great", "Giggle", "Haircut",
        "Half", "Homemade", "Happen", "Honey", "Hurry", "Hundred", "Ice", "Igloo", "Invest", "Invite",
        "Icon", "Introduce", "Joke", "Jovial", "Journal", "Jump", "Join", "Kangaroo", "Keyboard", "Kitchen",
        "Koala", "Kind", "Kaleidoscope", "Landscape", "Late", "Laugh", "Learning", "Lemon", "Letter", "Lily",
        "Magazine", "Marine", "Marshmallow", "Maze", "Meditate", "Melody", "Minute", "Monument", "Moon", "Motorcycle",
        "Mountain", "Music", "North", "Nose", "Night", "Name", "Never", "Negotiate", "Number", "Opposite",
        "Octopus", "Oak", "Order", "Open", "Polar", "Pack", "Painting", "Person", "Picnic", "Pillow",
        "Pizza", "Podcast", "Presentation", "Puppy", "Puzzle", "Recipe", "Release", "Restaurant", "Revolve", "Rewind",
        "Room", "Run", "Secret", "Seed", "Ship", "Shirt", "Should", "Small", "Spaceship", "Stargazing",
        "Skill", "Street", "Style", "Sunrise", "Taxi", "Tidy", "Timer", "Together", "Tooth", "Tourist",
        "Travel", "Truck", "Under", "Useful", "Unicorn", "Unique", "Uplift", "Uniform", "Vase", "Violin",
        "Visitor", "Vision", "Volume", "View", "Walrus", "Wander", "World", "Winter", "Well", "Whirlwind",
        "X-ray", "Xylophone", "Yoga", "Yogurt", "Yoyo", "You", "Year", "Yummy", "Zebra", "Zigzag",
        "Zoology", "Zone", "Zeal"
    )


    /**
     * Random.nextInt(from, until) excludes the upper bound, so level 0 draws from 1..49, level 1
     * from 1..98 and level 2 from 1..998. The largest level 2 answer is 998*998+998 = 997002,
     * which fits in an Int.
     */
    fun generateProblem(difficultyLevel: Int): Pair<String, Int> {
        // At level 0 the third operand is a fixed 0 that the expression never uses. Any other
        // level yields zeros.
        val (a, b, c) = when (difficultyLevel) {
            0 -> Triple(Random.nextInt(1, 50), Random.nextInt(1, 50), 0)
            1 -> Triple(Random.nextInt(1, 99), Random.nextInt(1, 99), Random.nextInt(1, 99))
            2 -> Triple(Random.nextInt(1, 999), Random.nextInt(1, 999), Random.nextInt(1, 999))
            else -> Triple(0, 0, 0)
        }
        // Examples are level 0 "12+30" with answer 42, level 1 "5+7+9" with answer 21, and level 2
        // "(12x3)+4" with answer 40. Level 2 shows "x" while the answer uses real multiplication.
        // An unknown level returns an error text with answer 0.
        val response = when (difficultyLevel) {
            0 -> Pair("$a+$b", a + b)
            1 -> Pair("$a+$b+$c", a + b + c)
            2 -> Pair("($a*$b)+$c".replace("*", "x"), a * b + c)
            else -> Pair("Invalid difficulty level", 0)
        }
        return response
    }


}
