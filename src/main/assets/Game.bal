Panel panel1 0 0 100%x 100%y
Label lblpoints 10 55 140 30
Label lblevent 40%x 55 140 30
Label lblcount 80%x 55 60 30
