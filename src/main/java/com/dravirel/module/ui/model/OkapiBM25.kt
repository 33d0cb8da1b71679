package com.dravirel.module.ui.model

import kotlin.math.ln

class OkapiBM25 {

    companion object {
        /**
         * Calculates the Okapi BM25 (Best Matching 25) relevance score for a document in a collection,
         * based on the information retrieved from an SQLite FTS4 (Full-Text Search) matchinfo.
         *
         * It takes into account the term frequency, document length, and collection statistics to
         * compute the relevance score.
         *
         * @param matchinfo A [IntArray] containing the FTS4 matchinfo information as returned by
         *                  the SQLite FTS4 extension. The matchinfo structure is described in the
         *                  SQLite FTS4 documentation.
         * @param column The index of the column for which the BM25 score will be calculated.
         * @param b The BM25 ranking function tuning parameter (default is 0.75). This parameter
         *          controls the effect of document length on the BM25 score. Higher values give
         *          more importance to the document length, while lower values give less importance.
         * @param k1 The BM25 ranking function tuning parameter (default is 1.2). This parameter
         *          controls the effect of term frequency on the BM25 score. Higher values give
         *          more importance to term frequency, while lower values give less importance.
         * @return A [Double] representing the BM25 relevance score for the given column and document.
         */
        fun score(matchinfo: IntArray, column: Int, b: Double = 0.75, k1: Double = 1.2): Double {
            val p = matchinfo[0]      // number of search terms
            val c = matchinfo[1]      // number of columns
            // Matchinfo layout: p, c, n, then c averages, then c lengths, then 3 ints per term and
            // column.
            val iOffset = 3 + (c * 2) // start of term statistics (if hitCount > 0)

            val nDocs = matchinfo[2].toDouble()
            var avgDocLength = matchinfo[3 + column].toDouble()

            // length of this document (note: excluding tokens in other columns)
            val docLength = matchinfo[3 + c + column].toDouble()
            // An empty column gives an average length of 0; using 1 keeps the length ratio finite.
            if (avgDocLength == 0.0) {
                avgDocLength = 1.0  // avoid dividing by zero
            }

            var score = 0.0
            for (i in 0 until p) {  // for each search term
                // Each term has c triples; e.g. c=2, column=1, term i=1 gives iOffset + 3*3.
                val iPos = iOffset + 3 * (i * c + column)
                val nHitCount = matchinfo[iPos].toDouble()                  // term frequency in current row
                val nGlobalHitCount = matchinfo[iPos + 2].toDouble()        // number of rows containing the term
                // This is the natural log of the ratio (N - n_t + 0.5) / (n_t + 0.5).
                val idf = ln((nDocs - nGlobalHitCount + 0.5) / (nGlobalHitCount + 0.5))

                // With b=0.75 and docLength equal to the average, the denominator is nHitCount +
                // k1.
                score += (nHitCount * (k1 + 1) / (nHitCount + k1 * (1 - b + b * docLength / avgDocLength))) * idf.toDouble()
            }

            return score
        }

    }
}
